package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.preconfui.eventbus.PairCodeEvent;
import com.huawei.preconfui.view.activity.JoinConfActivity;
import com.huawei.preconfui.view.activity.JoinPairConfActivity;
import com.huawei.preconfui.view.activity.PreConfRouteActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Joining a meeting by its ID from the module's join page (reached through its routing page or a
 * scanned meeting code), and the page of a meeting joined with a paired device.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinConfTest {
    @Test
    public void meetingIdIsJoinedWithTheChosenDevices() throws Exception {
        PreConfPages.meetingPartStandIn();
        PreConfPages.open("ui://welink.conference/openConf?itEventType=10", PreConfRouteActivity.class);
        Activity page = PreConfPages.openStarted(JoinConfActivity.class);
        PreConfPages.moduleOnThisApp();
        assertFalse(page.findViewById(R.id.preconfui_join_button).isEnabled());
        ((EditText) page.findViewById(R.id.preconfui_join_id)).setText("12345");
        assertFalse(page.findViewById(R.id.preconfui_join_button).isEnabled());
        ((EditText) page.findViewById(R.id.preconfui_join_id)).setText("900000123");
        page.findViewById(R.id.preconfui_join_camera).performClick();
        page.findViewById(R.id.preconfui_join_button).performClick();

        Intent join = shadowOf(page).getNextStartedActivity();
        assertEquals("900000123", join.getStringExtra("confId"));
        assertEquals("true", join.getStringExtra("cam"));
        assertEquals("true", join.getStringExtra("mic"));
        // the page waits for the meeting part's result, and closes once the meeting is joined
        assertFalse(page.isFinishing());
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "method://welink.conference/commonBoolMethod?methodName=joinConf&result=true");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void scannedMeetingCodeOpensTheJoinPageWithItsId() throws Exception {
        PreConfPages.moduleOnThisApp();
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "method://welink.conference/scanQRCodeConf?scanUri="
                + Uri.encode("ui://welink.conference/startIdJoinConf?itEventType=11&confId=900000042"));
        Activity page = PreConfPages.openStarted(JoinConfActivity.class);
        assertEquals("900000042", ((EditText) page.findViewById(R.id.preconfui_join_id)).getText().toString());
        assertTrue(page.findViewById(R.id.preconfui_join_button).isEnabled());
    }

    @Test
    public void pairedJoinPageShowsTheMeetingUntilPairingEnds() throws Exception {
        Activity page = PreConfPages.open("ui://welink.conference/JoinPairConfActivity?confId=900000007"
                + "&subject=Design%20review&startTime=2026-12-20%2010:00&chairman=alice", JoinPairConfActivity.class);
        assertEquals("Design review", ((TextView) page.findViewById(R.id.preconfui_pair_subject)).getText().toString());
        assertEquals("alice", ((TextView) page.findViewById(R.id.preconfui_pair_chairman)).getText().toString());
        EventBus.getDefault().post(new PairCodeEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        EventBus.getDefault().post(new PairCodeEvent(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
