package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.model.ConfBaseInfo;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.CreateConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bundle's main page lists the user's meetings from the gateway stand-in and opens a meeting's
 * detail; its start-now page creates a meeting there.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfMainTest {
    @Test
    public void mainPageListsBookedMeetings() throws Exception {
        MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        for (String subject : new String[]{"Weekly sync", "Retro"}) {
            long start = System.currentTimeMillis() + ("Retro".equals(subject) ? 2 : 3) * 86400000L;
            PreConfPages.bookOutside("{\"subject\":\"" + subject + "\",\"startTime\":" + start + ",\"duration\":30,\"confType\":\"1\"}");
        }
        Activity page = PreConfPages.open("ui://welink.conference/ConfMainActivity", ConfMainActivity.class);
        ListView list = page.findViewById(R.id.preconfui_main_list);
        PreConfPages.idleUntil(() -> list.getCount() == 4);
        // a day title before each meeting, the earlier meeting first
        assertTrue(list.getItemAtPosition(0) instanceof String);
        ConfBaseInfo first = (ConfBaseInfo) list.getItemAtPosition(1);
        assertEquals("Retro", first.getConfSubject());
        assertEquals("Weekly sync", ((ConfBaseInfo) list.getItemAtPosition(3)).getConfSubject());

        shadowOf(list).performItemClick(1);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(first.getConfId(), detail.getStringExtra("confId"));
        assertEquals(first.getBookingId(), detail.getStringExtra("bookingId"));
    }

    @Test
    public void startNowCreatesTheMeeting() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity page = PreConfPages.open("ui://welink.conference/startConf?confType=1", CreateConfActivity.class);
        PreConfPages.meetingPartStandIn();
        ((EditText) page.findViewById(R.id.preconfui_create_subject)).setText("Incident call");
        page.findViewById(R.id.preconfui_create_confirm).performClick();
        PreConfPages.idleUntil(() -> !gateway.meetings().isEmpty());
        assertEquals(1, gateway.meetings().size());
        JsonObject meeting = gateway.meetings().values().iterator().next();
        assertEquals("Incident call", meeting.get("subject").getAsString());
        assertEquals("CONF_MEDIA_VIDEO", meeting.get("mediaType").getAsString());
        // the meeting starts now
        assertTrue(Math.abs(meeting.get("startTime").getAsLong() - System.currentTimeMillis()) < 60000);
        // it is joined as its host, and the page closes once the meeting part reports the join
        PreConfPages.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent join = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(meeting.get("confId").getAsString(), join.getStringExtra("confId"));
        assertEquals(meeting.get("hostPwd").getAsString(), join.getStringExtra("confPwd"));
        AppRouter.getInstance().openUri(page, "method://welink.conference/commonBoolMethod?methodName=joinConf&result=true");
        PreConfPages.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
