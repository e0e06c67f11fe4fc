package com.huawei.cloudservice.mediaserviceui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.hardware.Camera;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.cloudlink.MeetingScreens;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;
import com.huawei.cloudservice.mediaserviceui.conference.activity.ConfIncomingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.InMeetingActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.WiseP2pActivity;
import com.huawei.cloudservice.mediaserviceui.conference.activity.WisePreviewActivity;
import com.huawei.cloudservice.mediaserviceui.conference.data.RtmSessionManager;
import com.huawei.cloudservice.mediaserviceui.conference.service.FloatingConfService;
import com.huawei.cloudservice.mediaserviceui.fragment.SearchSetHostFragment;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.meetingcontrol.InMeetingController;
import com.huawei.cloudservice.mediaserviceui.stub.WiseConferenceServer;
import com.huawei.cloudservice.mediaserviceui.view.sheet.AttendeeListDialog;
import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.view.dialog.custom.edit.PwdEditDialog;
import com.huawei.stub.gateway.ApiGateway;
import com.huawei.stub.tup.TupEngine;
import com.huawei.welink.core.api.PrivilegeStrings;
import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;

import huawei.w3.FromStart;
import huawei.w3.MainActivity;
import huawei.w3.session.SessionManager;
import huawei.w3.ui.welcome.W3SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * J12 from the app's start: Bob, signed in, starts the app from the launcher; a meeting link of the media service
 * (ui://welink.wiseconference/WisePreviewActivity, as a shared link opens it) shows the meeting's preview, whose
 * Join looks the meeting up by its code at the gateway and opens the meeting screen, which joins it. The screen's
 * microphone and camera buttons change Bob's state in the meeting, and Leave leaves it. J16: the screen's chat
 * signs in to the meeting's channel, where a message of Alice's shows and Bob's reaches her. J13: a contact's call
 * button opens the conference module's route (event 12), which starts the one-to-one call: its meeting is created
 * at the gateway and joined with the camera on. Alice calls Bob (her device creates the call's meeting at the
 * gateway and pushes the invitation to Bob's account): Bob's incoming call page shows, and Answer joins him to the
 * call's meeting, while Decline or Alice's hanging up closes it. J14: in a meeting Bob chairs, Alice's name on the
 * meeting screen opens what Bob can do to her: he makes her co-host, removes Carol from the meeting and hands the
 * chair to Alice; then, an attendee, he raises his hand to be let to start his video. Leaving a meeting he chairs, he
 * assigns its host on the set-host page first; his Host menu locks the meeting (no one else gets in) and unlocks it,
 * and turns the waiting room on: who joins then waits, and the reminder's "View waiting room" lists him for Bob to
 * let in; his Participants lists those in the meeting and finds one by name. J15: Bob goes back from the meeting screen while the meeting runs: the
 * meeting goes on in the floating window (its notice names the meeting), and a tap on the window brings the meeting
 * screen back, still in the meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class WiseMeetingFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final MeetingScreens screens = new MeetingScreens(app);

    private WiseConferenceServer server;

    private String host;

    private String callService;

    private boolean tupRegistered;

    /** The meeting of Alice's last call. */
    private String callId;

    /** The floating window's service, once the app started it. */
    private ServiceController<FloatingConfService> floating;

    @Before
    public void setUp() throws Exception {
        // the conference module keeps the application of the process's first start
        ConfManager.getInstance().setContext(app);
        SessionManager.getInstance().setMainActivityRunning(false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // the chat's channel of an earlier meeting is not this one's
        RtmSessionManager.getInstance().setChannelId(null);
        host = System.getProperty("w3.api.host");
        callService = PrivilegeStrings.getInstance().getString("meeting_call_service");
        tupRegistered = TupEngine.isRegistered();
        server = new WiseConferenceServer().start();
    }

    @After
    public void tearDown() {
        if (floating != null) {
            floating.destroy();
        }
        screens.closeAll();
        if (MediaSdkEngine.getInstance().getSelfId() != null) {
            InMeetingController.getInstance().exitConf(true, false);
        }
        server.stop();
        PrivilegeStrings.getInstance().setString("meeting_call_service", callService);
        if (!tupRegistered) {
            TupEngine.deregister();
        }
        if (host == null) {
            System.clearProperty("w3.api.host");
        } else {
            System.setProperty("w3.api.host", host);
        }
        MeetingScreens.idle();
    }

    private static void meeting(String id, String topic, String code) {
        JsonObject info = new JsonObject();
        info.addProperty("conferenceId", id);
        info.addProperty("topic", topic);
        info.addProperty("attendeeCode", code);
        info.addProperty("mediaType", 0);
        MediaSdkEngine.getInstance().putMeeting(new Gson().fromJson(info, ConferenceInfo.class));
    }

    /** Waits (20 s at the most) until the condition holds, running the main thread's work meanwhile. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            MeetingScreens.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ConfUserInfo self() {
        MediaSdkEngine engine = MediaSdkEngine.getInstance();
        return engine.getUser(engine.getSelfId());
    }

    @Test
    public void joinByCodeThenMuteCameraAndLeave() throws Exception {
        meeting("wise-77001", "Design review", "770011");

        MainActivity main = bobStartsTheApp();

        // the meeting's link opens the media service module's preview
        AppRouter.getInstance().openUri(main,
            "ui://welink.wiseconference/WisePreviewActivity?confId=770011&joinById=1&subject=Design%20review");
        WisePreviewActivity preview = screens.open(WisePreviewActivity.class, screens.next());
        assertEquals("Design review", ((TextView) preview.findViewById(R.id.uconf_preview_subject)).getText().toString());
        preview.findViewById(R.id.uconf_preview_join).performClick();

        InMeetingActivity meeting = screens.open(InMeetingActivity.class, screens.next());
        // the media engine tells the joined meeting on its own thread: the screen then offers to mute
        TextView mic = meeting.findViewById(R.id.uconf_media_mic);
        waitFor(() -> "Mute".equals(mic.getText().toString()));
        ConfUserInfo bob = self();
        assertNotNull(bob);
        assertTrue(bob.isEnableMic());
        assertFalse(bob.isEnableCamera());
        // everyone sees him by his name
        assertEquals("bob", bob.getNickName());
        assertEquals("Design review",
            ((TextView) meeting.findViewById(R.id.uconf_media_topic)).getText().toString());

        // Mute, then start the video: Bob's state in the meeting follows
        meeting.findViewById(R.id.uconf_media_mic).performClick();
        MeetingScreens.idle();
        assertFalse(self().isEnableMic());
        assertEquals("Unmute", mic.getText().toString());
        meeting.findViewById(R.id.uconf_media_camera).performClick();
        MeetingScreens.idle();
        assertTrue(self().isEnableCamera());

        // Leave -> "Leave meeting": Bob is out and the screen closes
        meeting.findViewById(R.id.uconf_media_leave).performClick();
        MeetingScreens.idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.wise_leave_conf_leave).performClick();
        MeetingScreens.idle();
        assertNull(MediaSdkEngine.getInstance().getSelfId());
        assertTrue(meeting.isFinishing());
    }

    /**
     * A webinar's link without its code: Join makes the conference module ask for the code, which the preview
     * then joins with.
     */
    @Test
    public void webinarLinkWithoutItsCodeAsksForIt() throws Exception {
        meeting("wise-77010", "Townhall", "770100");
        MediaSdkEngine.getInstance().putMeeting(MediaSdkEngine.getInstance().getConferenceInfo("wise-77010").setType(3));
        MainActivity main = bobStartsTheApp();
        AppRouter.getInstance().openUri(main,
            "ui://welink.wiseconference/WisePreviewActivity?confId=770100&joinById=1&subject=Townhall");
        WisePreviewActivity preview = screens.open(WisePreviewActivity.class, screens.next());
        preview.findViewById(R.id.uconf_preview_join).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PwdEditDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        FromStart.find(ask.getWindow().getDecorView(), EditText.class).setText("5678");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the preview, on top, gets the code as its new intent
        Intent code = screens.next();
        assertEquals(WisePreviewActivity.class.getName(), code.getComponent().getClassName());
        new Instrumentation().callActivityOnNewIntent(preview, code);
        preview.findViewById(R.id.uconf_preview_join).performClick();
        InMeetingActivity meeting = screens.open(InMeetingActivity.class, screens.next());
        assertEquals("5678", meeting.getIntent().getStringExtra("conference_code"));
        waitFor(() -> self() != null);
    }

    /** The text of the chat list's last row. */
    private static String lastRow(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, adapter.getItemCount() - 1);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void chatGoesBothWaysInTheMeeting() throws Exception {
        InMeetingActivity meeting = chairFromStart("wise-77002", "Weekly sync", "770022");

        // the chat signs in to the meeting's channel, where Alice is too
        meeting.findViewById(R.id.uconf_media_chat).performClick();
        waitFor(() -> RtmSessionManager.getInstance().getChannelId() != null);
        List<String> toAlice = new CopyOnWriteArrayList<>();
        RtmClient alice = aliceSignedInToTheChat();
        RtmChannel channel = alice.createChannel(RtmSessionManager.getInstance().getChannelId(),
            (message, from) -> toAlice.add(from.getUserId() + ": " + message.getText()));
        channel.join(null);

        // Alice writes: Bob's chat lists it
        RtmMessage hello = alice.createMessage();
        hello.setText("{\"from\":\"Alice\",\"type\":\"txt\",\"message\":\"Hello Bob\",\"role\":0}");
        List<String> sent = new CopyOnWriteArrayList<>();
        channel.sendMessage(hello, null, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                sent.add("ok");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
        assertEquals(1, sent.size());
        RecyclerView list = meeting.findViewById(R.id.message_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && lastRow(list).equals("Alice: Hello Bob"));

        // Bob writes back: it reaches Alice
        ((EditText) meeting.findViewById(R.id.message_edit_text)).setText("Hi Alice");
        meeting.findViewById(R.id.message_btn_send).performClick();
        waitFor(() -> !toAlice.isEmpty());
        assertTrue(toAlice.get(0), toAlice.get(0).contains("\"message\":\"Hi Alice\""));
        channel.leave(null);
        alice.logout(null);
    }

    /**
     * J16: the meeting's notice, set on its chat channel (the attribute "im_notice") by Alice's device, shows on the
     * bar of Bob's chat when he opens it; a tap on the bar opens the whole notice.
     */
    @Test
    public void chatShowsTheMeetingsNotice() throws Exception {
        InMeetingActivity meeting = chairFromStart("wise-77008", "Notices", "770088");
        RtmClient alice = aliceSignedInToTheChat();
        alice.addOrUpdateChannelAttributes("wise-wise-77008", java.util.Collections.singletonList(
            new io.agora.rtm.RtmChannelAttribute("im_notice", "{\"content\":\"Slides at 10\"}")), null, null);

        meeting.findViewById(R.id.uconf_media_chat).performClick();
        TextView bar = meeting.findViewById(R.id.wise_notice);
        waitFor(() -> bar.getVisibility() == View.VISIBLE && "Slides at 10".equals(bar.getText().toString()));
        bar.performClick();
        MeetingScreens.idle();
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice);
        assertEquals("Slides at 10", notice.getText().toString());
        alice.logout(null);
    }

    @Test
    public void oneToOneCallFromTheConferenceRoute() throws Exception {
        // the tenant offers calls over the media service; the VoIP side is registered (as the IM module asks)
        PrivilegeStrings.getInstance().setString("meeting_call_service", "1");
        MainActivity main = bobStartsTheApp();
        AppRouter.getInstance().openUri(main, "method://welink.conference/executeRegister");

        // a contact's video call button opens the conference module's route with event 12
        String callee = Uri.encode("{\"contactsId\":\"alice\",\"name\":\"Alice\"}");
        AppRouter.getInstance().openUri(main,
            "ui://welink.conference/openConf?itEventType=12&isVideo=1&calleeInfo=" + Uri.encode(callee));
        Intent route = screens.next();
        screens.open(Class.forName(route.getComponent().getClassName()).asSubclass(android.app.Activity.class), route);
        WiseP2pActivity call = screens.open(WiseP2pActivity.class, screens.next());

        // the call's meeting is created at the gateway and joined: Bob is in it with his camera on
        InMeetingActivity meeting = screens.open(InMeetingActivity.class, screens.next());
        TextView mic = meeting.findViewById(R.id.uconf_media_mic);
        waitFor(() -> "Mute".equals(mic.getText().toString()));
        ConfUserInfo bob = self();
        assertNotNull(bob);
        assertTrue(bob.isEnableCamera());
        assertEquals("Alice", ((TextView) meeting.findViewById(R.id.uconf_media_topic)).getText().toString());
        assertTrue(call.isFinishing());
    }

    /** Alice's device calls the gateway as her app does, and gets its answer. */
    private JsonObject aliceCalls(String call, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "wiseconference/v1/" + call)
            .openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("X-User-Id", "alice");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Bob, signed in, starts the app; Alice calls him by video: his incoming call page shows. */
    private ConfIncomingActivity aliceCallsBob() throws Exception {
        bobStartsTheApp();

        callId = aliceCalls("conferences", "{\"mediaType\":0,\"callee\":\"bob\",\"subject\":\"Bob\"}")
            .get("conferenceID").getAsString();
        aliceCalls("push", "{\"accounts\":[\"bob\"],\"data\":{\"confId\":\"" + callId
            + "\",\"operationType\":\"invite\",\"mediaType\":0,\"callerId\":\"alice\",\"callerName\":\"Alice\"}}");
        ConfIncomingActivity incoming = screens.open(ConfIncomingActivity.class, screens.next());
        assertEquals("Alice", ((TextView) incoming.findViewById(R.id.uconf_incoming_caller)).getText().toString());
        assertEquals("Video call", ((TextView) incoming.findViewById(R.id.uconf_incoming_kind)).getText().toString());
        return incoming;
    }

    @Test
    public void incomingCallAnsweredJoinsItsMeeting() throws Exception {
        ConfIncomingActivity incoming = aliceCallsBob();

        incoming.findViewById(R.id.uconf_incoming_answer).performClick();
        InMeetingActivity meeting = screens.open(InMeetingActivity.class, screens.next());
        TextView mic = meeting.findViewById(R.id.uconf_media_mic);
        waitFor(() -> "Mute".equals(mic.getText().toString()));
        assertEquals(callId, ConfJoinManager.getInstance().getConferenceId());
        assertTrue(self().isEnableCamera());
        assertTrue(incoming.isFinishing());
    }

    @Test
    public void incomingCallDeclinedOrCancelledCloses() throws Exception {
        ConfIncomingActivity incoming = aliceCallsBob();
        incoming.findViewById(R.id.uconf_incoming_reject).performClick();
        assertTrue(incoming.isFinishing());
        assertNull(MediaSdkEngine.getInstance().getSelfId());

        // Alice calls again and hangs up before Bob answers: the page closes
        String confId = aliceCalls("conferences", "{\"mediaType\":1,\"callee\":\"bob\"}")
            .get("conferenceID").getAsString();
        String call = "{\"confId\":\"" + confId + "\",\"mediaType\":1,\"callerId\":\"alice\",\"callerName\":\"Alice\","
            + "\"operationType\":";
        aliceCalls("push", "{\"accounts\":[\"bob\"],\"data\":" + call + "\"invite\"}}");
        ConfIncomingActivity again = screens.open(ConfIncomingActivity.class, screens.next());
        assertEquals("Voice call", ((TextView) again.findViewById(R.id.uconf_incoming_kind)).getText().toString());
        aliceCalls("push", "{\"accounts\":[\"bob\"],\"data\":" + call + "\"cancel\"}}");
        waitFor(again::isFinishing);
        assertNull(MediaSdkEngine.getInstance().getSelfId());
    }

    /** Bob, signed in, starts the app from the launcher: its main screen. */
    private MainActivity bobStartsTheApp() throws Exception {
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("bob", null);
        screens.open(W3SplashScreenActivity.class,
            app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screens.open(MainActivity.class, screens.next());
    }

    /**
     * Bob starts the app from the launcher and opens the meeting's link; its preview's Join takes him into the
     * meeting, which he is the first in, so he chairs it.
     */
    private InMeetingActivity chairFromStart(String id, String topic, String code) throws Exception {
        meeting(id, topic, code);
        MainActivity main = bobStartsTheApp();
        AppRouter.getInstance().openUri(main,
            "ui://welink.wiseconference/WisePreviewActivity?confId=" + code + "&joinById=1&subject=" + Uri.encode(topic));
        WisePreviewActivity preview = screens.open(WisePreviewActivity.class, screens.next());
        preview.findViewById(R.id.uconf_preview_join).performClick();
        InMeetingActivity meeting = screens.open(InMeetingActivity.class, screens.next());
        TextView mic = meeting.findViewById(R.id.uconf_media_mic);
        waitFor(() -> "Mute".equals(mic.getText().toString()));
        assertEquals(MediaSdkEngine.ROLE_CHAIRMAN, self().getRole());
        return meeting;
    }

    /** Bob chairs the meeting from the app's start, and Alice and Carol join it from their devices. */
    private InMeetingActivity chairWithAliceAndCarol(String id, String topic, String code) throws Exception {
        InMeetingActivity meeting = chairFromStart(id, topic, code);
        assertEquals(MediaSdkEngine.OK, MediaSdkEngine.getInstance().joinFromOtherDevice("alice", "Alice"));
        assertEquals(MediaSdkEngine.OK, MediaSdkEngine.getInstance().joinFromOtherDevice("carol", "Carol"));
        waitFor(() -> rowWithText(meeting.getWindow().getDecorView(), "Carol") != null);
        return meeting;
    }

    /**
     * J14: leaving, the chair assigns the host first: Leave -> "Assign a host and leave" opens the set-host page over
     * the meeting (SearchSetHostFragment over the data-binding stand-in), which lists the attendees and finds them
     * by name; Bob picks Alice, confirms, and she chairs the meeting while he is out of it.
     */
    @Test
    public void chairAssignsTheHostAsHeLeaves() throws Exception {
        InMeetingActivity meeting = chairWithAliceAndCarol("wise-77004", "Retro", "770044");

        meeting.findViewById(R.id.uconf_media_leave).performClick();
        MeetingScreens.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.wise_leave_conf_set_host).performClick();
        MeetingScreens.idle();
        SearchSetHostFragment page = (SearchSetHostFragment) meeting.getSupportFragmentManager()
            .findFragmentByTag("set_host");
        RecyclerView users = page.requireView().findViewById(R.id.user_list);
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        assertNotNull(rowWithText(users, "Carol"));
        ((EditText) page.requireView().findViewById(R.id.search_input)).setText("ali");
        MeetingScreens.idle();
        users.measure(0, 0);
        users.layout(0, 0, 1000, 2000);
        assertNull(rowWithText(users, "Carol"));
        rowWithText(users, "Alice").performClick();
        MeetingScreens.idle();

        Dialog ask = ShadowDialog.getLatestDialog();
        rowWithText(ask.getWindow().getDecorView(), app.getString(R.string.media_common_dialog_ok)).performClick();
        MeetingScreens.idle();
        assertNull(MediaSdkEngine.getInstance().getSelfId());
        assertTrue(meeting.isFinishing());
        ConferenceStateInfo after = MediaSdkEngine.getInstance().getStateInfo("wise-77004");
        assertEquals("alice", after.getChairmanCombinedId());
        assertEquals(2, after.getParticipants().size());
    }

    /** The row of the screen's view tree (or a dialog's) that shows the text. */
    private static android.view.View rowWithText(android.view.View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = rowWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Bob taps the attendee's name on the meeting screen, then the option in the list that shows. */
    private static void pickOption(InMeetingActivity meeting, String attendee, String option)
        throws InterruptedException {
        waitFor(() -> rowWithText(meeting.getWindow().getDecorView(), attendee) != null);
        rowWithText(meeting.getWindow().getDecorView(), attendee).performClick();
        MeetingScreens.idle();
        RecyclerView list = ((AttendeeListDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        android.view.View row = rowWithText(list, option);
        assertNotNull(option, row);
        // a moment later (a tap within a second of the last one counts as repeating it)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.performClick();
        MeetingScreens.idle();
    }

    @Test
    public void hostMakesCoHostRemovesAndHandsOverTheChair() throws Exception {
        InMeetingActivity meeting = chairFromStart("wise-77003", "Planning", "770033");

        // Alice and Carol join from their devices
        assertEquals(MediaSdkEngine.OK, MediaSdkEngine.getInstance().joinFromOtherDevice("alice", "Alice"));
        assertEquals(MediaSdkEngine.OK, MediaSdkEngine.getInstance().joinFromOtherDevice("carol", "Carol"));

        pickOption(meeting, "Alice", "Set co chairman");
        assertEquals(MediaSdkEngine.ROLE_CO_CHAIRMAN, MediaSdkEngine.getInstance().getUser("alice").getRole());

        pickOption(meeting, "Carol", "Kick out");
        assertNull(MediaSdkEngine.getInstance().getUser("carol"));
        waitFor(() -> rowWithText(meeting.getWindow().getDecorView(), "Carol") == null);
        assertFalse(meeting.isFinishing());

        // Bob hands the meeting's chair to Alice
        pickOption(meeting, "Alice", "Set chairman");
        assertEquals(MediaSdkEngine.ROLE_CHAIRMAN, MediaSdkEngine.getInstance().getUser("alice").getRole());
        assertEquals(MediaSdkEngine.ROLE_ATTENDEE, self().getRole());
        assertFalse(meeting.isFinishing());

        // now an attendee without the right to speak, Bob asks to start his video: he is offered to raise his
        // hand, and does
        pickOption(meeting, self().getDisplayName(), "Open camera");
        assertFalse(self().isEnableCamera());
        Dialog ask = ShadowDialog.getLatestDialog();
        rowWithText(ask.getWindow().getDecorView(), app.getString(R.string.conf_handup)).performClick();
        MeetingScreens.idle();
        assertTrue(self().isRaiseHanded());
    }

    /**
     * J14: the screen's Participants opens the attendee list (AttendeeListDialog over the data-binding stand-in):
     * everyone in the meeting is listed, the search finds Carol by part of her name, and her row offers what Bob can
     * do to her.
     */
    @Test
    public void attendeeListFindsAndOffersAnAttendee() throws Exception {
        InMeetingActivity meeting = chairWithAliceAndCarol("wise-77009", "Review", "770099");

        meeting.findViewById(R.id.uconf_media_participants).performClick();
        MeetingScreens.idle();
        View list = meeting.getSupportFragmentManager().findFragmentByTag("attendee_list").requireView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (String name : new String[] {"Alice", "Carol", self().getDisplayName()}) {
            assertNotNull(name, rowWithText(list, name));
        }

        list.findViewById(R.id.attendee_list_search_hint).performClick();
        ((EditText) list.findViewById(R.id.attendee_list_search_input)).setText("car");
        RecyclerView found = list.findViewById(R.id.attendee_list_search_result);
        found.measure(0, 0);
        found.layout(0, 0, 1000, 2000);
        assertNull(rowWithText(found, "Alice"));
        rowWithText(found, "Carol").performClick();
        MeetingScreens.idle();
        AttendeeListDialog options = (AttendeeListDialog) ShadowDialog.getLatestDialog();
        assertNotNull(rowWithText(options.getWindow().getDecorView(), "Carol"));
    }

    /** Bob invites Dave into the meeting he chairs: the invitation goes out and the screen says so. */
    @Test
    public void invitingSomeoneSendsTheInvitation() throws Exception {
        chairFromStart("wise-77011", "Kick-off", "770111");

        InMeetingController.getInstance().inviteParticipant(
            new ArrayList<>(List.of(new ConfUserInfo().setUserId("dave").setNickName("Dave"))));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.conf_invite_user_success), ShadowToast.getTextOfLatestToast());
    }

    /** Bob's contacts entry has no picture: the meeting's Join still takes him in. */
    @Test
    public void joinsWithoutAPictureInTheContactsEntry() throws Exception {
        ApiGateway gateway = ApiGateway.start(0);
        try {
            gateway.contacts().withSampleData().setField("bob", "avatar", "");
            chairFromStart("wise-77012", "Stand-up", "770122");
        } finally {
            gateway.stop();
            // the contacts that Bob's sign-in stored are not a later test's
            List<String> stored = new ArrayList<>();
            for (UserInfo user : ContactDbManager.getInstance().queryAll()) {
                stored.add(user.getPrimaryKey());
            }
            ContactDbManager.getInstance().removeAccounts(stored);
        }
    }

    /** Bob taps the screen's Host button, then the entry of its menu. */
    private static void hostMenu(InMeetingActivity meeting, int entry) {
        meeting.findViewById(R.id.uconf_media_host).performClick();
        MeetingScreens.idle();
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        MeetingScreens.idle();
    }

    @Test
    public void hostLocksTheMeetingAndLetsInFromTheWaitingRoom() throws Exception {
        InMeetingActivity meeting = chairFromStart("wise-77006", "Board", "770066");
        MediaSdkEngine engine = MediaSdkEngine.getInstance();
        assertEquals(View.VISIBLE, meeting.findViewById(R.id.uconf_media_host).getVisibility());

        // locked, the meeting lets Dave in from no device; unlocked again, it does
        hostMenu(meeting, R.id.uconf_host_lock);
        // the engine's answer comes on the SDK's thread
        waitFor(() -> meeting.findViewById(R.id.uconf_media_lock).getVisibility() == View.VISIBLE);
        assertEquals(MediaSdkEngine.ERR_NO_RIGHT, engine.joinFromOtherDevice("dave", "Dave"));
        assertNull(engine.getUser("dave"));
        hostMenu(meeting, R.id.uconf_host_lock);
        waitFor(() -> meeting.findViewById(R.id.uconf_media_lock).getVisibility() == View.GONE);

        // with the waiting room on, Erin waits until Bob lets her in from the reminder's list
        hostMenu(meeting, R.id.uconf_host_waiting_room);
        assertEquals(1, (int) engine.getStateInfo("wise-77006").getWaitingRoomState());
        assertEquals(MediaSdkEngine.OK, engine.joinFromOtherDevice("erin", "Erin"));
        assertNull(engine.getUser("erin"));
        String view = app.getString(R.string.conf_view_waiting_room);
        waitFor(() -> rowWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view) != null);
        rowWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view).performClick();
        MeetingScreens.idle();
        rowWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Erin").performClick();
        MeetingScreens.idle();
        assertNotNull(engine.getUser("erin"));
        assertTrue(engine.getWaitingUsers().isEmpty());
        waitFor(() -> rowWithText(meeting.getWindow().getDecorView(), "Erin") != null);
    }

    /** J14: the host starts the meeting's live push from his Host menu: the screen shows it live until he stops it. */
    @Test
    public void hostStartsAndStopsTheLivePush() throws Exception {
        InMeetingActivity meeting = chairFromStart("wise-77007", "Townhall", "770077");
        View live = meeting.findViewById(R.id.uconf_media_live);
        assertEquals(View.GONE, live.getVisibility());

        hostMenu(meeting, R.id.uconf_host_live);
        waitFor(() -> live.getVisibility() == View.VISIBLE);
        meeting.findViewById(R.id.uconf_media_host).performClick();
        MeetingScreens.idle();
        TextView stop = ShadowDialog.getLatestDialog().findViewById(R.id.uconf_host_live);
        assertEquals(app.getString(R.string.uconf_host_live_stop), stop.getText().toString());
        stop.performClick();
        MeetingScreens.idle();
        waitFor(() -> live.getVisibility() == View.GONE);
    }

    /** The window the floating window's service added over the app's screens, null without one. */
    private View floatingWindow() {
        WindowManager windows = (WindowManager) floating.get().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view.findViewById(R.id.fl_float_small_container) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void minimisedMeetingShowsInTheFloatingWindowAndComesBack() throws Exception {
        meeting("wise-77005", "Design review", "770055");
        MainActivity main = bobStartsTheApp();
        AppRouter.getInstance().openUri(main,
            "ui://welink.wiseconference/WisePreviewActivity?confId=770055&joinById=1&subject=Design%20review");
        WisePreviewActivity preview = screens.open(WisePreviewActivity.class, screens.next());
        preview.findViewById(R.id.uconf_preview_join).performClick();
        InMeetingActivity meeting = screens.open(InMeetingActivity.class, screens.next());
        TextView mic = meeting.findViewById(R.id.uconf_media_mic);
        waitFor(() -> "Mute".equals(mic.getText().toString()));

        // Back: the meeting screen closes and the main screen shows again, while the meeting goes on in the
        // floating window over it
        meeting.onBackPressed();
        assertTrue(meeting.isFinishing());
        screens.toBackground();
        screens.showAgain(main);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingConfService.class.getName(), started.getComponent().getClassName());
        floating = Robolectric.buildService(FloatingConfService.class, started).create().startCommand(0, 1);
        MeetingScreens.idle();
        View window = floatingWindow();
        assertNotNull(window);
        assertTrue(window.isAttachedToWindow());
        assertNotNull(window.findViewById(R.id.fl_float_small_container));
        Notification notice = shadowOf(floating.get()).getLastForegroundNotification();
        assertEquals("Design review", notice.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(self());

        // a tap on the window brings the meeting screen back, in the same meeting, and the window goes
        window.performClick();
        InMeetingActivity back = screens.open(InMeetingActivity.class, screens.next());
        assertEquals("Design review", ((TextView) back.findViewById(R.id.uconf_media_topic)).getText().toString());
        TextView backMic = back.findViewById(R.id.uconf_media_mic);
        assertEquals("Mute", backMic.getText().toString());
        assertFalse(window.isAttachedToWindow());
        assertEquals("wise-77005", ConfJoinManager.getInstance().getConferenceId());

        // the screen drives the meeting again
        backMic.performClick();
        MeetingScreens.idle();
        assertFalse(self().isEnableMic());

        // Back once more: the window shows again, and a tap on its notice brings the screen back as well
        back.onBackPressed();
        screens.toBackground();
        screens.showAgain(main);
        floating.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        MeetingScreens.idle();
        assertTrue(window.isAttachedToWindow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(floating.get()).getLastForegroundNotification().contentIntent.send();
        InMeetingActivity again = screens.open(InMeetingActivity.class, screens.next());
        assertEquals("Unmute", ((TextView) again.findViewById(R.id.uconf_media_mic)).getText().toString());
        assertFalse(window.isAttachedToWindow());
        assertNull(ShadowToast.getLatestToast());
    }

    /** Alice, on her device, signed in to the meetings' chat service. */
    private static RtmClient aliceSignedInToTheChat() {
        RtmClient alice = new RtmClient();
        alice.login("alice-token", "alice", new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
            }
        });
        return alice;
    }
}
