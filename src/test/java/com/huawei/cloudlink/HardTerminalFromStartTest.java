package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.ConfDetailActivity;
import com.huawei.preconfui.view.activity.InviteHardTerminalActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import huawei.w3.MainActivity;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * #7 job 8 from the app's start: Alice booked a meeting; in the Meetings page's app she scans a meeting-room
 * terminal's code, picks her meeting for it and, on its detail page, puts the terminal in. The meeting route joins
 * her to the meeting (the engine learns it from the gateway) and invites the terminal's number through the business
 * SDK's open API: the terminal is in the meeting and shows on its participant page, and the terminal page, told so,
 * leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class HardTerminalFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
    }

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
    }

    @Test
    public void aTerminalPutIntoAMeetingFromItsDetailPageIsInTheMeeting() throws Exception {
        MeetingGatewayServer gateway = MeetingGatewayServer.start();
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        // her calendar booked the meeting through the module's API
        AppRouter.getInstance().openUri(app, "method://welink.conference/bookConfOutside?entry=calendar&body=" + Uri.encode(
                "{\"subject\":\"Room sync\",\"startTime\":" + System.currentTimeMillis() + ",\"duration\":30,\"confType\":\"1\"}"));
        String confId = gateway.meetings().values().iterator().next().get("confId").getAsString();
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        open(ConfMainActivity.class, next());

        // the scanner hands the terminal's code to the meeting module
        AppRouter.getInstance().openUri(app, "ui://welink.conference/scanHardTerminal?orgId=org-7&number=0755100&numberType=2");
        Intent page = next();
        while (!InviteHardTerminalActivity.class.getName().equals(page.getComponent().getClassName())) {
            open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = next();
        }
        InviteHardTerminalActivity invite = open(InviteHardTerminalActivity.class, page);
        ListView list = invite.findViewById(com.huawei.preconfui.R.id.preconfui_terminal_list);
        for (int i = 0; i < 400 && list.getCount() < 2; i++) {
            Thread.sleep(50);
            idle();
        }
        shadowOf(list).performItemClick(1);
        invite.findViewById(com.huawei.preconfui.R.id.preconfui_terminal_invite).performClick();
        ConfDetailActivity detail = open(ConfDetailActivity.class, next());
        View join = detail.findViewById(com.huawei.preconfui.R.id.preconfui_detail_join);
        for (int i = 0; i < 400 && !join.isEnabled(); i++) {
            Thread.sleep(50);
            idle();
        }
        // the user lets the app read the phone's state
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        join.performClick();
        idle();

        // she is in the meeting, and so is the terminal
        InMeetingActivity meeting = open(InMeetingActivity.class, next());
        assertEquals(confId, NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        AttendeeInfo terminal = null;
        for (AttendeeInfo attendee : NativeSDK.getConfStateApi().getAttendeeList()) {
            terminal = "0755100".equals(attendee.getNumber()) ? attendee : terminal;
        }
        assertNotNull(terminal);
        // the terminal page hears that the terminal is in, and leaves
        for (int i = 0; i < 400 && !invite.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(invite.isFinishing());
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_inmeeting_participants_btn).performClick();
        idle();
        ParticipantActivity participants = open(ParticipantActivity.class, next());
        assertNotNull(findByText(participants.findViewById(R.id.hwmconf_participant_list), "0755100"));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return screens.open(type, intent);
    }

    private Intent next() throws InterruptedException {
        return screens.next();
    }

    private static void idle() {
        MeetingScreens.idle();
    }
}
