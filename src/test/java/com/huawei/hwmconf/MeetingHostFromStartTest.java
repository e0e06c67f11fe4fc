package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.presentation.util.VirtualBackgroundUtils;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.VirtualBackgroundActivity;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.widget.dialog.W3CheckBoxDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * conf-ui's host jobs from the app's start: Alice starts a meeting now from the Meetings page and hosts it. Its dialogs
 * show through the conference module's dialog handle the app registers: the virtual background's first use tells her
 * that the background shows at once; she asks not to be told again and the background page opens, then and later
 * without the tip, and the office she taps there becomes her background (J12). Bob, an attendee, asks her to start the
 * cloud recording, which she starts from the request; then he asks her for leave to record locally, which she grants
 * and asks no longer to be asked about (J6). She shares her screen from the meeting screen's toolbar, as her tenant
 * lets her, once the data conference is joined and she let the app capture the screen, and stops it there (J5); while
 * she shares, the toolbar shows her meeting's password only once she confirms (J9); she invites people from the invite
 * menu's share popup through the contacts picker (J8).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingHostFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        screens.freshStart();
        VirtualBackgroundUtils.setNeedShowVirtualBackgroundTips(true);
    }

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
    }

    @Test
    public void theVirtualBackgroundTipAndTheRecordRequestsShowTheirDialogs() throws Exception {
        InMeetingActivity meeting = startNowFromTheAppsStart();
        assertEquals(ConfRole.ROLE_HOST, NativeSDK.getConfStateApi().getSelfRole());

        // the virtual background's first use: the tip, "do not tell me again" ticked, OK
        more(meeting, R.id.hwmconf_inmeeting_virtual_bg).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        View tipView = tip.getWindow().getDecorView();
        assertNotNull(findByText(tipView, meeting.getString(R.string.hwmconf_virtual_background_effective_immediately_tips)));
        checkBox(tipView).setChecked(true);
        click(tipView, meeting.getString(R.string.conference_dialog_confirm_btn_str));
        assertFalse(tip.isShowing());
        assertFalse(VirtualBackgroundUtils.isNeedShowVirtualBackgroundTips());
        VirtualBackgroundActivity backgrounds = open(VirtualBackgroundActivity.class, next());
        backgrounds.onBackPressed();
        Intent back = next();
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        meeting = open(InMeetingActivity.class, back);

        // later: straight to the background page, where the office she taps becomes her background
        more(meeting, R.id.hwmconf_inmeeting_virtual_bg).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof W3CheckBoxDialog);
        backgrounds = open(VirtualBackgroundActivity.class, next());
        VirtualBackgroundActivityTest.laidOut(backgrounds).getChildAt(2).performClick();
        idle();
        assertEquals(VirtualBackgroundType.BACKGROUND_OFFICE.getType(),
                VirtualBackgroundUtils.getBackgroundStatus().getType());
        backgrounds.onBackPressed();
        meeting = open(InMeetingActivity.class, next());

        // Bob asks Alice to start the cloud recording: she starts it from his request
        AttendeeInfo bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        idle();
        engine.askToRecord(bob.getUserId(), true);
        idle();
        Dialog request = ShadowDialog.getLatestDialog();
        assertTrue(request.isShowing());
        View requestView = request.getWindow().getDecorView();
        assertNotNull(findByText(requestView, meeting.getString(R.string.hwmconf_recv_request_start_cloudrecord, "Bob")));
        click(requestView, meeting.getString(R.string.hwmconf_do_start));
        assertFalse(request.isShowing());
        assertToast(meeting.getString(R.string.hwmconf_tips_start_record));
        assertEquals(CloudRecordState.CLOUD_RECORD_RUNNING, NativeSDK.getConfStateApi().getConfCloudRecord().getCloudRecordState());

        // Bob asks leave to record locally: she grants it and is asked no more
        engine.askToRecord(bob.getUserId(), false);
        idle();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertNotSame(request, leave);
        assertTrue(leave.isShowing());
        View leaveView = leave.getWindow().getDecorView();
        assertNotNull(findByText(leaveView, meeting.getString(R.string.hwmconf_recv_request_localrecord_permission, "Bob")));
        checkBox(leaveView).setChecked(true);
        click(leaveView, meeting.getString(R.string.hwmconf_agree_request));
        assertFalse(leave.isShowing());
        engine.askToRecord(bob.getUserId(), false);
        idle();
        assertSame(leave, ShadowDialog.getLatestDialog());
        assertFalse(leave.isShowing());
    }

    @Test
    public void aRecordingStartedWhileARequestIsOpenLeavesLaterRequestsShown() throws Exception {
        InMeetingActivity meeting = startNowFromTheAppsStart();
        AttendeeInfo bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        idle();
        engine.askToRecord(bob.getUserId(), true);
        idle();
        Dialog request = ShadowDialog.getLatestDialog();
        assertTrue(request.isShowing());
        // the cloud recording starts before she answers (from her other device): his request is closed
        engine.operateCloudRecord(CloudRecordType.CLOUD_RECORD_START);
        idle();
        assertFalse(request.isShowing());

        // his next request, leave to record locally, is still put to her
        engine.askToRecord(bob.getUserId(), false);
        idle();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertNotSame(request, leave);
        assertTrue(leave.isShowing());
        assertNotNull(findByText(leave.getWindow().getDecorView(),
                meeting.getString(R.string.hwmconf_recv_request_localrecord_permission, "Bob")));
    }

    @Test
    public void theHostSharesHerScreenAndStopsIt() throws Exception {
        // her tenant lets its people share their screens in meetings
        PrivilegeStrings.getInstance().setString("meeting_screen_share", "1");
        InMeetingActivity meeting = startNowFromTheAppsStart();
        // the user lets the app draw over other apps (the share's float window)
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(ShareConnectStatus.SHARE_CONNECTED_SUCCESS, NativeSDK.getConfShareApi().getShareConnectStatus());
        View share = meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_inmeeting_share_screen);
        share.performClick();
        idle();

        // the system asks to let the app capture the screen; the user lets it
        ShadowActivity.IntentForResult capture = shadowOf(meeting).getNextStartedActivityForResult();
        assertEquals(115, capture.requestCode);
        ScreenCapture screen = new ScreenCapture(app);
        shadowOf(meeting).receiveResult(capture.intent, Activity.RESULT_OK, screen.allowed);
        idle();
        assertTrue(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing());
        assertTrue(ScreenShareManager.getInstance().isScreenSharing());
        assertTrue(screen.isProjecting());
        assertNotNull(findByText(share, meeting.getString(R.string.hwmconf_stop_share)));

        // her meeting's password, shown from the toolbar while she shares: she is asked first (J9)
        View toolbar = meeting.findViewById(R.id.conf_toolbar);
        TextView password = toolbar.findViewById(R.id.hwmconf_toolbar_pwd);
        toolbar.findViewById(R.id.hwmconf_toolbar_pwd_switch).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(findByText(ask.getWindow().getDecorView(), meeting.getString(R.string.hwmconf_show_chair_password_tip)));
        assertEquals(View.GONE, password.getVisibility());
        click(ask.getWindow().getDecorView(), meeting.getString(R.string.hwmconf_dialog_confirm_btn_str));
        assertEquals(View.VISIBLE, password.getVisibility());
        assertEquals(NativeSDK.getConfStateApi().getMeetingInfo().getGuestPwd(), password.getText().toString());

        // stopped from the same button
        share.performClick();
        idle();
        assertFalse(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing());
        assertFalse(ScreenShareManager.getInstance().isScreenSharing());
        assertFalse(screen.isProjecting());
        screen.unbound();
        assertNotNull(findByText(share, meeting.getString(R.string.hwmconf_share)));
        // the password hidden again, and shown without asking now that she does not share
        toolbar.findViewById(R.id.hwmconf_toolbar_pwd_switch).performClick();
        idle();
        assertEquals(View.GONE, password.getVisibility());
        toolbar.findViewById(R.id.hwmconf_toolbar_pwd_switch).performClick();
        idle();
        assertEquals(View.VISIBLE, password.getVisibility());

        // the host invites from the invite menu's share popup: the contacts picker
        more(meeting, R.id.hwmconf_inmeeting_invite_btn).performClick();
        idle();
        click(shadowOf(app).getLatestPopupWindow().getContentView(), meeting.getString(R.string.hwmconf_invite));
        assertEquals("ui://welink.contacts/selectContacts?bundleName=welink.conference", next().getDataString());
    }

    /** The item of the meeting screen's More menu, opened from its toolbar. */
    private static View more(InMeetingActivity meeting, int item) {
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_inmeeting_more_btn).performClick();
        idle();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        return more.findViewById(item);
    }

    private static CheckBox checkBox(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View view, String text) {
        View button = findByText(view, text);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        idle();
    }

    private static void assertToast(String text) {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        assertNotNull(findByText(toast.getView(), text));
    }

    /** Alice, signed in, starts a meeting now from the Meetings page of the app she starts. */
    private InMeetingActivity startNowFromTheAppsStart() throws Exception {
        MeetingGatewayServer.start();
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        ConfMainActivity meetings = open(ConfMainActivity.class, next());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE);
        meetings.findViewById(com.huawei.preconfui.R.id.preconfui_main_create).performClick();
        CreateConfActivity create = open(CreateConfActivity.class, next());
        ((EditText) create.findViewById(com.huawei.preconfui.R.id.preconfui_create_subject)).setText("Design review");
        create.findViewById(com.huawei.preconfui.R.id.preconfui_create_confirm).performClick();
        Intent page = next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = next();
        }
        return open(InMeetingActivity.class, page);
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
