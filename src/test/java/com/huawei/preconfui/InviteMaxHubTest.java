package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.InviteMaxHubActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A large-screen device's QR code opens the page: the user picks a meeting, joins it on the device
 * through the meeting part and the page closes once it reports the device paired into the meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteMaxHubTest {
    @Test
    public void pickedMeetingIsJoinedOnTheLargeScreen() throws Exception {
        MeetingGatewayServer.start();
        LoginManager.getInstance().login("alice", null);
        PreConfPages.bookOutside("{\"subject\":\"Board review\",\"startTime\":" + (System.currentTimeMillis() + 86400000L)
                + ",\"duration\":30,\"confType\":\"1\"}");
        PreConfPages.moduleOnThisApp();
        // the device's code: its pairing page, valid for ten minutes
        String code = "cloudlink://welinksoftclient/h5page?page=synergism&pairCode=1234&signKey=k7&validTime="
                + (System.currentTimeMillis() / 1000 + 600) + "&supportController=true";
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(), "ui://welink.conference/InviteMaxHubActivity?url="
                + Uri.encode(Uri.encode(code)));
        Activity page = PreConfPages.openStarted(InviteMaxHubActivity.class);
        ListView list = page.findViewById(R.id.preconfui_maxhub_list);
        PreConfPages.idleUntil(() -> list.getCount() >= 2);
        assertEquals(2, list.getCount());
        // the tenant does not allow the device to be used as a controller
        assertEquals(View.GONE, page.findViewById(R.id.preconfui_maxhub_controller).getVisibility());

        shadowOf(list).performItemClick(1);
        assertEquals("Board review", ((TextView) page.findViewById(R.id.preconfui_maxhub_conf_subject)).getText().toString());
        // joined through the meeting part, which tells the page once the device is paired into the meeting
        page.findViewById(R.id.preconfui_maxhub_join).performClick();
        PreConfPages.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        NativeSDK.getConfCtrlApi().leaveConf(null);
    }
}
