package com.huawei.hwmconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudlink.MeetingScreens;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.hwmcommonui.ui.popup.dialog.edit.EditDialog;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.LanguageChannelActivity;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;
import com.huawei.hwmconf.presentation.view.activity.QRCodeActivity;
import com.huawei.hwmconf.presentation.view.activity.SubtitlesRecordActivity;
import com.huawei.hwmconf.sdk.model.conf.entity.VoteState;
import com.huawei.hwmconf.sdk.model.im.VoteStatus;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.JoinConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

import huawei.w3.MainActivity;
import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * conf-ui's jobs from the app's start: Bob, signed in, starts the app from the launcher, taps the main screen's
 * Meetings entry and joins Alice's meeting by its id on the conference module's page (J1). From the meeting screen's
 * toolbar and its More menu he mutes himself and raises his hand (J3), turns the subtitles on and opens their record
 * from the subtitles bar (J10), asks the host to start the cloud recording (J6), picks an interpretation channel
 * (J11), opens the meeting settings and comes back to the meeting (J7, J1's return), shares the meeting as its QR
 * code from the invite menu (J8, J16), renames himself on the participant page and comes back, moves the sound to the
 * earpiece and turns to the back camera (J3), opens the vote a notice tells of (J14), and leaves (J4).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreenFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final MeetingScreens screens = new MeetingScreens(app);

    @Before
    public void setApplication() {
        Utils.setApplication(app);
        HwmContext.getInstance().init(app);
        ConfManager.getInstance().setContext(app);
        SessionManager.getInstance().setMainActivityRunning(false);
    }

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
    }

    @Test
    public void theMeetingScreensControlsActOnTheMeetingJoinedFromTheAppsStart() throws Exception {
        // the user lets the app use the microphone and the camera
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        InMeetingActivity meeting = joinFromTheAppsStart();
        View toolbar = meeting.findViewById(R.id.conf_toolbar);
        assertEquals("Weekly", ((TextView) toolbar.findViewById(R.id.hwmconf_toolbar_title)).getText().toString());
        AttendeeInfo alice = engine.admit("Alice", "alice", ConfRole.ROLE_HOST);
        idle();

        // the mic from the toolbar (the join page opened it), a raised hand from the More menu, which then offers
        // to lower it
        assertTrue(engine.isMicOn());
        toolbar.findViewById(R.id.hwmconf_inmeeting_mic_btn).performClick();
        idle();
        assertFalse(engine.isMicOn());
        assertEquals(AudioState.AUDIO_STATE_MUTED, self().getAudioState());
        more(meeting, R.id.hwmconf_inmeeting_hands_up_toast).performClick();
        idle();
        assertTrue(engine.isHandUp(engine.getSelfUserId()));
        // the meeting's toast (ToastBuilder's own view) tells of it
        assertEquals(meeting.getString(R.string.hwmconf_hands_up_tips), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(com.ralrerel.hccommonui.R.id.toast_text)).getText().toString());
        assertEquals(meeting.getString(R.string.hwmconf_hands_down),
                ((TextView) more(meeting, R.id.hwmconf_inmeeting_hands_up_toast)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // subtitles: what Alice says shows on the meeting screen
        more(meeting, R.id.hwmconf_subtitle_btn).performClick();
        idle();
        View subtitles = meeting.findViewById(R.id.subtitles_component_layout);
        assertEquals(View.VISIBLE, subtitles.getVisibility());
        engine.speak(alice.getUserId(), "good morning");
        idle();
        RecyclerView said = subtitles.findViewById(R.id.conf_subtitle_list);
        layout(said);
        assertNotNull(findByText(said, "good morning"));
        // the subtitles bar opens the record of what was said
        subtitles.findViewById(R.id.conf_subtitle_container).performClick();
        idle();
        SubtitlesRecordActivity records = open(SubtitlesRecordActivity.class, next());
        RecyclerView recorded = records.findViewById(R.id.hwmconf_subtitles_records_list);
        layout(recorded);
        assertNotNull(findByText(recorded, "good morning"));
        records.finish();

        // cloud recording: Bob asks the host to start it from the record panel, and the host has his request
        more(meeting, R.id.hwmconf_inmeeting_recording_start).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_record_state_btn).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(findByText(ask.getWindow().getDecorView(), meeting.getString(R.string.hwmconf_only_host_start_cloudrecord)));
        View send = findByText(ask.getWindow().getDecorView(), meeting.getString(R.string.hwmconf_send_request));
        while (!send.hasOnClickListeners()) {
            send = (View) send.getParent();
        }
        send.performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNotNull(findByText(ShadowToast.getLatestToast().getView(),
                meeting.getString(R.string.hwmconf_request_is_sended)));

        // interpretation: once Alice starts it, the channel picked is listened to
        engine.setSimuInterpret(Arrays.asList(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN,
                ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_CN));
        idle();
        more(meeting, R.id.hwmconf_inmeeting_simul_interpret).performClick();
        idle();
        LanguageChannelActivity channels = open(LanguageChannelActivity.class, next());
        RecyclerView list = channels.findViewById(R.id.hwmconf_language_channel_list);
        layout(list);
        list.getChildAt(2).performClick();
        idle();
        assertEquals(ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_EN,
                NativeSDK.getConfStateApi().getSelfInterpreter().getListenChannel());
        channels.onBackPressed();
        idle();

        // the settings page in place of the meeting screen, and back to the meeting, whose hand is still raised
        more(meeting, R.id.hwmconf_inmeeting_conf_setting).performClick();
        idle();
        assertTrue(meeting.isFinishing());
        ConfSettingActivity settings = open(ConfSettingActivity.class, next());
        settings.onBackPressed();
        Intent back = next();
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        meeting = open(InMeetingActivity.class, back);
        toolbar = meeting.findViewById(R.id.conf_toolbar);
        assertEquals("Weekly", ((TextView) toolbar.findViewById(R.id.hwmconf_toolbar_title)).getText().toString());
        assertEquals(meeting.getString(R.string.hwmconf_hands_down),
                ((TextView) more(meeting, R.id.hwmconf_inmeeting_hands_up_toast)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // invite: an attendee shares the meeting, here as its QR code on the QR page
        more(meeting, R.id.hwmconf_inmeeting_invite_btn).performClick();
        idle();
        View shareMenu = shadowOf(app).getLatestPopupWindow().getContentView();
        assertNull(findByText(shareMenu, meeting.getString(R.string.hwmconf_invite)));
        View qr = findByText(shareMenu, meeting.getString(R.string.hwmconf_qr_code));
        while (!qr.hasOnClickListeners()) {
            qr = (View) qr.getParent();
        }
        qr.performClick();
        idle();
        QRCodeActivity qrPage = open(QRCodeActivity.class, next());
        assertEquals(NativeSDK.getConfStateApi().getMeetingInfo().getConfId(),
                ((TextView) qrPage.findViewById(R.id.hwmconf_qr_conf_id)).getText().toString());
        assertEquals("Weekly", ((TextView) qrPage.findViewById(R.id.hwmconf_qr_subject)).getText().toString());
        qrPage.onBackPressed();
        idle();

        // the participant page in place of the meeting screen: Bob renames himself there and goes back to the meeting
        toolbar.findViewById(R.id.hwmconf_inmeeting_participants_btn).performClick();
        idle();
        assertTrue(meeting.isFinishing());
        ParticipantActivity participants = open(ParticipantActivity.class, next());
        View attendees = participants.findViewById(R.id.hwmconf_participant_list);
        String me = participants.getString(R.string.hwmconf_participant_me);
        assertNotNull(findByText(attendees, "Alice"));
        findByText(attendees, self().getName() + me).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.hwmconf_menu_rename).performClick();
        idle();
        EditDialog rename = (EditDialog) ShadowDialog.getLatestDialog();
        rename.getEditText().setText("Robert");
        findByText(rename.getWindow().getDecorView(), participants.getString(R.string.hwmconf_dialog_confirm_btn_str))
                .performClick();
        idle();
        assertEquals("Robert", self().getName());
        assertNotNull(findByText(attendees, "Robert" + me));
        participants.onBackPressed();
        back = next();
        assertEquals(ConfRouter.ACTION_RETURN_TO_CONF, back.getAction());
        meeting = open(InMeetingActivity.class, back);
        toolbar = meeting.findViewById(R.id.conf_toolbar);

        // the sound from the loudspeaker to the earpiece, and the back camera, from the toolbar's top bar
        assertEquals(AudioRouteType.AUDIO_ROUTE_SPEAK, NativeSDK.getDeviceMgrApi().getAudioRoute());
        toolbar.findViewById(R.id.hwmconf_toolbar_speaker).performClick();
        toolbar.findViewById(R.id.hwmconf_toolbar_switch_camera).performClick();
        idle();
        assertEquals(AudioRouteType.AUDIO_ROUTE_RECEIVER, NativeSDK.getDeviceMgrApi().getAudioRoute());
        assertEquals(CameraPosition.CAMERA_POSITION_BACK, NativeSDK.getDeviceMgrApi().getUsingCameraPosition());
        // and back (the device keeps them for the next meeting)
        toolbar.findViewById(R.id.hwmconf_toolbar_speaker).performClick();
        toolbar.findViewById(R.id.hwmconf_toolbar_switch_camera).performClick();
        idle();
        assertEquals(AudioRouteType.AUDIO_ROUTE_SPEAK, NativeSDK.getDeviceMgrApi().getAudioRoute());

        // a vote starts (the meeting's IM tells of it): the notice opens the vote page with a one-time nonce, Bob's
        // role on it (an attendee) and the language he reads
        EventBus.getDefault().post(new VoteStatus(VoteState.BEGIN));
        idle();
        View go = findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                meeting.getString(R.string.hwmconf_vote_guest_newvote_go));
        while (!go.hasOnClickListeners()) {
            go = (View) go.getParent();
        }
        go.performClick();
        idle();
        Uri vote = next().getData();
        assertEquals("vote", vote.getQueryParameter("action"));
        assertEquals(32, vote.getQueryParameter("nonce").length());
        assertEquals("1", vote.getQueryParameter("role"));
        assertEquals("en-US", vote.getQueryParameter("language"));

        // leave from the toolbar, whose menu offers an attendee neither to end the meeting nor to hand over the
        // host: the meeting is left and its screen closes
        toolbar.findViewById(R.id.hwmconf_toolbar_leave).performClick();
        idle();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertNull(findByText(menu.getContentView(), meeting.getString(R.string.hwmconf_pop_item_end_conf)));
        assertNull(findByText(menu.getContentView(), meeting.getString(R.string.hwmconf_trans_chair_and_leave_conf)));
        View leave = findByText(menu.getContentView(), meeting.getString(R.string.hwmconf_pop_item_leave_conf));
        while (!leave.hasOnClickListeners()) {
            leave = (View) leave.getParent();
        }
        leave.performClick();
        idle();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        assertTrue(meeting.isFinishing());
    }

    private static AttendeeInfo self() {
        for (AttendeeInfo attendee : NativeSDK.getConfStateApi().getAttendeeList()) {
            if (attendee.getIsSelf()) {
                return attendee;
            }
        }
        return null;
    }

    /** The item of the meeting screen's More menu, opened from its toolbar. */
    private static View more(InMeetingActivity meeting, int item) {
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_inmeeting_more_btn).performClick();
        idle();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        return more.findViewById(item);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Alice's meeting, joined by Bob by its id from the conference module's page of the app he starts. */
    private InMeetingActivity joinFromTheAppsStart() throws Exception {
        MeetingGatewayServer.start();
        String confId = MeetingFromStart.alicesMeeting(app);

        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("bob", null);
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        ConfMainActivity conference = open(ConfMainActivity.class, next());
        conference.findViewById(com.huawei.preconfui.R.id.preconfui_main_join).performClick();
        JoinConfActivity join = open(JoinConfActivity.class, next());
        ((EditText) join.findViewById(com.huawei.preconfui.R.id.preconfui_join_id)).setText(confId);
        join.findViewById(com.huawei.preconfui.R.id.preconfui_join_button).performClick();
        Intent page = next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = next();
        }
        InMeetingActivity meeting = open(InMeetingActivity.class, page);
        assertEquals(confId, NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        return meeting;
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
