package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.CreateConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;
import com.huawei.welink.core.api.PrivilegeStrings;

import huawei.w3.MainActivity;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * conf-ui's J2 from the app's start: Alice, signed in, has just started the app when Bob, on another device,
 * starts a meeting and invites her. The meeting server rings her device: the meeting screen opens on its
 * incoming page with the meeting's subject. She answers and is in Bob's meeting, he its host; or she rejects it and
 * the screen closes. In his meeting Bob invites her to share her screen: she declines, then accepts and shares (J5).
 * Once she signs out of the app, the meeting service no longer rings her device.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingInvitationFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
    }

    /** The screen capture she allows while she shares (none: she does not). */
    private ScreenCapture screen;

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
        if (screen != null) {
            screen.unbound();
        }
    }

    @Test
    public void anAnsweredInvitationJoinsTheMeeting() throws Exception {
        InMeetingActivity meeting = invitedByBob();
        View incoming = meeting.findViewById(R.id.conf_incoming);

        incoming.findViewById(R.id.conf_accept_btn).performClick();
        idle();
        assertEquals(View.GONE, incoming.getVisibility());
        assertTrue(NativeSDK.getConfStateApi().getConfIsConnected());
        assertEquals("Budget review", NativeSDK.getConfStateApi().getMeetingInfo().getConfSubject());
        assertEquals(ConfRole.ROLE_ATTENDEE, NativeSDK.getConfStateApi().getSelfRole());
        assertTrue(NativeSDK.getConfStateApi().getConfHasHost());
        assertFalse(meeting.isFinishing());
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.conf_toolbar).getVisibility());
    }

    @Test
    public void herHostInvitesHerToShareHerScreen() throws Exception {
        // her tenant lets its people share their screens in meetings; she lets the app draw over other apps
        PrivilegeStrings.getInstance().setString("meeting_screen_share", "1");
        ShadowSettings.setCanDrawOverlays(true);
        InMeetingActivity meeting = invitedByBob();
        meeting.findViewById(R.id.conf_incoming).findViewById(R.id.conf_accept_btn).performClick();
        idle();
        int bob = 0;
        for (AttendeeInfo attendee : NativeSDK.getConfStateApi().getAttendeeList()) {
            bob = "Bob".equals(attendee.getName()) ? attendee.getUserId() : bob;
        }

        // she declines his first invitation
        assertEquals(SDKERR.SDKERR_SUCCESS, engine.inviteToShare(bob));
        idle();
        Dialog invitation = ShadowDialog.getLatestDialog();
        assertTrue(invitation.isShowing());
        View invitationView = invitation.getWindow().getDecorView();
        assertNotNull(findByText(invitationView, meeting.getString(R.string.hwmconf_invited_to_share)));
        click(invitationView, meeting.getString(R.string.hwmconf_invited_to_share_reject));
        assertFalse(invitation.isShowing());
        assertFalse(engine.isInvitedToShare());
        assertFalse(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing());

        // and takes his second: the system asks to let the app capture the screen, she lets it, and she shares
        assertEquals(SDKERR.SDKERR_SUCCESS, engine.inviteToShare(bob));
        idle();
        invitation = ShadowDialog.getLatestDialog();
        click(invitation.getWindow().getDecorView(), meeting.getString(R.string.hwmconf_invited_to_share_accept));
        assertFalse(invitation.isShowing());
        ShadowActivity.IntentForResult capture = shadowOf(meeting).getNextStartedActivityForResult();
        assertEquals(115, capture.requestCode);
        screen = new ScreenCapture(app);
        shadowOf(meeting).receiveResult(capture.intent, Activity.RESULT_OK, screen.allowed);
        idle();
        assertTrue(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing());
        assertTrue(screen.isProjecting());
        assertFalse(engine.isInvitedToShare());
    }

    @Test
    public void aRejectedInvitationClosesTheScreen() throws Exception {
        InMeetingActivity meeting = invitedByBob();

        meeting.findViewById(R.id.conf_incoming).findViewById(R.id.conf_reject_btn).performClick();
        idle();
        assertTrue(meeting.isFinishing());
        assertFalse(engine.isInvited());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    @Test
    public void signedOutOfTheAppSheIsNoLongerInvited() throws Exception {
        startsTheApp();

        // she signs out of the app, as its settings page does
        LoginManager.getInstance().logout();
        for (int i = 0; i < 400 && engine.isLoggedIn(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(engine.isLoggedIn());
        assertEquals(SDKERR.UISDK_UNLOGIN_ERROR, engine.inviteFrom("Bob", "bob", "Budget review", ConfMediaType.CONF_MEDIA_VIDEO));
    }

    /**
     * Alice, signed in, starts the app: its main screen signs the meeting service in as her (she has not
     * opened a meeting). Then Bob invites her to his video meeting, and her device rings.
     */
    private InMeetingActivity invitedByBob() throws Exception {
        startsTheApp();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        assertEquals(SDKERR.SDKERR_SUCCESS, engine.inviteFrom("Bob", "bob", "Budget review", ConfMediaType.CONF_MEDIA_VIDEO));
        Intent ringing = screens.next();
        while (!ConfRouter.ACTION_NEW_INCOMING_CONF.equals(ringing.getAction())) {
            ringing = screens.next();
        }
        InMeetingActivity meeting = screens.open(InMeetingActivity.class, ringing);
        View incoming = meeting.findViewById(R.id.conf_incoming);
        assertEquals(View.VISIBLE, incoming.getVisibility());
        assertNotNull(findByText(incoming, "Budget review"));
        return meeting;
    }

    /** Alice, signed in, starts the app: its main screen signs the meeting service in as her. */
    private void startsTheApp() throws Exception {
        MeetingGatewayServer.start();
        MeetingFromStart.mainScreen(app, screens, "alice");
        for (int i = 0; i < 400 && !engine.isLoggedIn(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("alice", engine.getAccount());
    }

    private static void click(View view, String text) {
        View button = findByText(view, text);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        idle();
    }

    private static void idle() {
        MeetingScreens.idle();
    }
}
