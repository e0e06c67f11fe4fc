package com.huawei.preconfui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.InviteHardTerminalActivity;
import com.huawei.preconfui.view.activity.WeLinkRouteActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A meeting-room terminal's scanned code opens the invite page: the user picks a booked meeting and
 * opens it in invite mode for that terminal, or joins it on the terminal, and the page closes once
 * the terminal is in.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteHardTerminalTest {
    @Test
    public void scannedTerminalIsPutIntoAPickedMeeting() throws Exception {
        MeetingGatewayServer.start();
        PreConfPages.moduleOnThisApp();
        LoginManager.getInstance().login("alice", null);
        PreConfPages.bookOutside("{\"subject\":\"Room sync\",\"startTime\":" + (System.currentTimeMillis() + 86400000L)
                + ",\"duration\":30,\"confType\":\"1\"}");
        AppRouter.getInstance().openUri(RuntimeEnvironment.getApplication(),
                "ui://welink.conference/scanHardTerminal?orgId=org-7&number=0755100&numberType=2");
        Intent scanned = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity route = Robolectric.buildActivity(WeLinkRouteActivity.class, scanned).setup().get();
        Intent invite = shadowOf(route).getNextStartedActivity();
        assertEquals(InviteHardTerminalActivity.class.getName(), invite.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(InviteHardTerminalActivity.class, invite).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.preconfui_terminal_number)).getText().toString().contains("0755100"));
        ListView list = page.findViewById(R.id.preconfui_terminal_list);
        PreConfPages.idleUntil(() -> list.getCount() >= 2);
        assertEquals(2, list.getCount());
        shadowOf(list).performItemClick(1);
        assertEquals("Room sync", ((TextView) page.findViewById(R.id.preconfui_terminal_conf_subject)).getText().toString());

        page.findViewById(R.id.preconfui_terminal_invite).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ConfDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("isInviteHardTerminal", false));
        assertEquals("org-7", detail.getStringExtra("orgId"));
        assertEquals(2, detail.getIntExtra("numberType", 0));

        // joined through the meeting part, which invites the terminal and tells the page it is in
        page.findViewById(R.id.preconfui_terminal_join).performClick();
        PreConfPages.idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        NativeSDK.getConfCtrlApi().leaveConf(null);
    }

    @Test
    public void codeWithAnEmptyNumberTypeStillOpensTheInvitePage() {
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), WeLinkRouteActivity.class)
                .setData(Uri.parse("ui://welink.conference/scanHardTerminal?orgId=org-7&number=0755100&numberType="));
        Activity route = Robolectric.buildActivity(WeLinkRouteActivity.class, scanned).setup().get();
        Intent invite = shadowOf(route).getNextStartedActivity();
        assertEquals(InviteHardTerminalActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("0755100", invite.getStringExtra("number"));
    }
}
