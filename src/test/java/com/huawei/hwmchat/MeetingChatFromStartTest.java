package com.huawei.hwmchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.huawei.cloudlink.MeetingScreens;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmchat.view.activity.ConfMsgActivity;
import com.huawei.hwmchat.view.fragment.PrivateChatSelectFragment;
import com.huawei.hwmchat.view.fragment.WaitingRoomChatSelectFragment;
import com.huawei.hwmconf.MeetingFromStart;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.imchat.ImChatManager;
import com.huawei.it.w3m.core.privacy.PrivacyManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;
import com.huawei.preconfui.view.activity.ConfMainActivity;
import com.huawei.preconfui.view.activity.CreateConfActivity;
import com.huawei.preconfui.view.activity.JoinConfActivity;
import com.huawei.stub.meeting.MeetingGatewayServer;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J18-J21 as one user path from the app's start: Bob, signed in, starts the app from the launcher, goes from the
 * main screen to the conference module's page, joins Alice's meeting by its id there, and opens the chat from the
 * meeting screen's More menu (which counts the message that came meanwhile). A message to everyone shows in the
 * list and reaches the others, a private one only its target; as the host switches the chat permission, the page
 * lets him write, and refuses, as each mode says. Meanwhile a message shows across the video on the meeting
 * screen's bullet screen, and the input bar under it writes to whom the chat page chose.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingChatFromStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private final MeetingScreens screens = new MeetingScreens(app);

    /** Whom the private-chat page offered last. */
    private final List<String> offered = new ArrayList<>();

    @Before
    public void setApplication() {
        // the SDK, its router and the conference module keep the application of the process's first start
        Utils.setApplication(app);
        HwmContext.getInstance().init(app);
        ConfManager.getInstance().setContext(app);
        // a fresh start: no main screen of an earlier test runs (the splash would only bring it to the front)
        SessionManager.getInstance().setMainActivityRunning(false);
    }

    @After
    public void leaveAndSignOut() {
        screens.leaveAndSignOut();
        PrivateChatManager.INSTANCE.resetChatTarget();
        idle();
    }

    @Test
    public void chatInAMeetingJoinedFromTheAppsStart() throws Exception {
        MeetingGatewayServer.start();
        String confId = MeetingFromStart.alicesMeeting(app);

        // Bob, signed in, starts the app from the launcher and taps the main screen's Meetings entry
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("bob", null);
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        ConfMainActivity conference = open(ConfMainActivity.class, next());
        conference.findViewById(com.huawei.preconfui.R.id.preconfui_main_join).performClick();
        JoinConfActivity join = open(JoinConfActivity.class, next());
        ((EditText) join.findViewById(com.huawei.preconfui.R.id.preconfui_join_id)).setText(confId);
        join.findViewById(com.huawei.preconfui.R.id.preconfui_join_button).performClick();
        // the join route's pages hand on to the meeting screen
        Intent page = next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = next();
        }
        InMeetingActivity meeting = open(InMeetingActivity.class, page);
        assertEquals(confId, NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        AttendeeInfo alice = engine.admit("Alice", "alice", ConfRole.ROLE_HOST);
        AttendeeInfo carol = engine.admit("Carol", "carol", ConfRole.ROLE_ATTENDEE);
        idle();

        // toolbar More: the chat item counts Alice's message as it comes
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_inmeeting_more_btn).performClick();
        idle();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        TextView chatItem = more.findViewById(R.id.hwmconf_inmeeting_chat_btn);
        assertEquals(meeting.getString(R.string.hwmconf_chat), chatItem.getText().toString());
        engine.chatFrom(alice.getUserId(), ImChatManager.getInstance().getChannelId(), "welcome", null);
        idle();
        assertEquals(meeting.getString(R.string.hwmconf_chat) + " (1)", chatItem.getText().toString());
        // and it shows across the video, on the meeting screen's bullet screen
        assertEquals(List.of("Alice  Host  welcome"), MeetingScreenChatTest.bulletTexts(meeting));
        chatItem.performClick();
        idle();
        ConfMsgActivity chat = open(ConfMsgActivity.class, next());

        // to everyone: in the list, and with Alice and Carol
        send(chat, "hello all");
        assertEquals(List.of("welcome", "hello all"), shown(chat));
        assertEquals(List.of("welcome", "hello all"), texts(engine.chatMessagesOf(alice.getUserUuid())));
        assertEquals(List.of("welcome", "hello all"), texts(engine.chatMessagesOf(carol.getUserUuid())));
        // privately to Carol, picked on the private-chat page: she alone gets it
        assertTrue(pick(chat, "Carol"));
        send(chat, "just you");
        assertEquals(List.of("welcome", "hello all", "just you"), texts(engine.chatMessagesOf(carol.getUserUuid())));
        assertEquals(List.of("welcome", "hello all"), texts(engine.chatMessagesOf(alice.getUserUuid())));

        // public only: another member is not offered privately, the host is; everyone is written to
        setPermission(alice, ChatPermission.CHAT_PERMISSION_PUBLIC_ONLY);
        assertTrue(offered.toString(), !pick(chat, "Carol") && pick(chat, "Alice"));
        assertTrue(offered.toString(), pick(chat, PrivateChatManager.INSTANCE.getEveryone().getName()));
        send(chat, "public only");
        assertEquals("public only", last(engine.chatMessagesOf(carol.getUserUuid())));

        // private to the host: Carol is not offered, the host is; nothing goes to everyone
        setPermission(alice, ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY);
        assertTrue(offered.toString(), !pick(chat, "Carol") && !pick(chat, PrivateChatManager.INSTANCE.getEveryone().getName()));
        send(chat, "to everyone?");
        assertEquals("public only", last(engine.chatMessagesOf(carol.getUserUuid())));
        assertTrue(offered.toString(), pick(chat, "Alice"));
        send(chat, "to the host");
        assertEquals("to the host", last(engine.chatMessagesOf(alice.getUserUuid())));
        assertEquals("public only", last(engine.chatMessagesOf(carol.getUserUuid())));

        // all muted: the input is closed with the host-only hint, and no send button
        setPermission(alice, ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL);
        EditText input = chat.findViewById(R.id.et_txt_input);
        assertEquals(chat.getString(R.string.hwmconf_chat_only_chairman_can_send_msg), input.getHint().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.hwmconf_confmsg_message_send).getVisibility());

        // free talk again: Carol may be written to privately
        setPermission(alice, ChatPermission.CHAT_PERMISSION_FREE_TALK);
        assertTrue(pick(chat, "Carol"));
        send(chat, "free again");
        assertEquals("free again", last(engine.chatMessagesOf(carol.getUserUuid())));
        assertEquals("to the host", last(engine.chatMessagesOf(alice.getUserUuid())));

        // back on the meeting screen, its own input bar under the bullet screen writes to whom the chat page chose
        chat.finish();
        MeetingScreenChatTest.clickText(meeting.findViewById(R.id.bullet_screen_layout),
                meeting.getString(R.string.hwmconf_bullet_say_something));
        idle();
        View bar = MeetingScreenChatTest.findView(meeting.getWindow().getDecorView(),
                com.huawei.hwmchat.view.widget.ChatInputAndSendView.class);
        Thread.sleep(300);
        ((EditText) bar.findViewById(R.id.et_txt_input)).setText("see you");
        bar.findViewById(R.id.hwmconf_confmsg_message_send).performClick();
        idle();
        assertEquals("see you", last(engine.chatMessagesOf(carol.getUserUuid())));
        assertEquals("to the host", last(engine.chatMessagesOf(alice.getUserUuid())));
    }

    /**
     * J18/J19 in the waiting room, from the app's start: Alice starts a meeting now on the Meetings page (she hosts
     * it), opens its waiting room on the meeting's settings page; Bob, who comes then, waits. On the chat page she
     * picks him on the private-chat page's waiting-room tab: her message reaches him and not Carol, who is in the
     * meeting, and his answer shows in her list.
     */
    @Test
    public void waitingRoomChatOfAMeetingStartedFromTheAppsStart() throws Exception {
        MeetingGatewayServer.start();
        PrivacyManager.getInstance().signPrivacy();
        LoginManager.getInstance().login("alice", null);
        open(W3SplashScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainActivity main = open(MainActivity.class, next());
        com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText(main.findViewById(huawei.w3.R.id.main_tab_bar), "Meetings").performClick();
        ConfMainActivity conference = open(ConfMainActivity.class, next());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        conference.findViewById(com.huawei.preconfui.R.id.preconfui_main_create).performClick();
        CreateConfActivity create = open(CreateConfActivity.class, next());
        ((EditText) create.findViewById(com.huawei.preconfui.R.id.preconfui_create_subject)).setText("Standup");
        create.findViewById(com.huawei.preconfui.R.id.preconfui_create_confirm).performClick();
        InMeetingActivity meeting = followToMeetingScreen();
        assertEquals(ConfRole.ROLE_HOST, NativeSDK.getConfStateApi().getSelfRole());
        AttendeeInfo carol = engine.admit("Carol", "carol", ConfRole.ROLE_ATTENDEE);
        idle();

        // More -> Settings: the waiting room opens
        Dialog more = more(meeting);
        more.findViewById(R.id.hwmconf_inmeeting_conf_setting).performClick();
        idle();
        ConfSettingActivity settings = open(ConfSettingActivity.class, next());
        CompoundButton waitingRoom = settings.findViewById(R.id.hwmconf_confsetting_enable_waiting_room);
        waitingRoom.setPressed(true);
        waitingRoom.performClick();
        idle();
        assertTrue(NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom());
        settings.finish();
        AttendeeInfo bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        idle();
        assertEquals(ConfRole.ROLE_WAITING, bob.getRole());

        // More -> Chat; on the private-chat page's waiting-room tab, Bob
        more(meeting).findViewById(R.id.hwmconf_inmeeting_chat_btn).performClick();
        idle();
        ConfMsgActivity chat = open(ConfMsgActivity.class, next());
        chat.findViewById(R.id.ll_select).performClick();
        idle();
        PrivateChatSelectFragment picker = (PrivateChatSelectFragment) chat.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout);
        layOut(picker.getView());
        TabLayout tabs = picker.getView().findViewById(R.id.chat_select_tab);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        idle();
        layOut(picker.getView());
        RecyclerView waiting = null;
        for (Fragment page : picker.getChildFragmentManager().getFragments()) {
            if (page instanceof WaitingRoomChatSelectFragment) {
                waiting = page.getView().findViewById(R.id.chat_select_list);
            }
        }
        layOut(waiting);
        View row = null;
        offered.clear();
        for (int i = 0; i < waiting.getChildCount(); i++) {
            CharSequence shown = ((TextView) waiting.getChildAt(i).findViewById(R.id.private_chat_displayname)).getText();
            offered.add(shown.toString());
            row = "Bob".contentEquals(shown) ? waiting.getChildAt(i) : row;
        }
        assertNotNull(offered.toString(), row);
        row.performClick();
        idle();

        send(chat, "the meeting starts soon");
        assertEquals(List.of("the meeting starts soon"), texts(engine.chatMessagesOf(bob.getUserUuid())));
        assertEquals(List.of(), texts(engine.chatMessagesOf(carol.getUserUuid())));
        engine.chatFrom(bob.getUserId(), ImChatManager.getInstance().getWaitingRoomChannelId(), "thanks", null);
        idle();
        assertEquals(List.of("the meeting starts soon", "thanks"), shown(chat));
    }

    private InMeetingActivity followToMeetingScreen() throws Exception {
        Intent page = next();
        while (!InMeetingActivity.class.getName().equals(page.getComponent().getClassName())) {
            open(Class.forName(page.getComponent().getClassName()).asSubclass(Activity.class), page);
            page = next();
        }
        return open(InMeetingActivity.class, page);
    }

    /** Opens the meeting screen's More menu. */
    private static Dialog more(InMeetingActivity meeting) {
        meeting.findViewById(R.id.conf_toolbar).findViewById(R.id.hwmconf_inmeeting_more_btn).performClick();
        idle();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        return more;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    /** Alice, the host, sets the chat permission on her device. */
    private void setPermission(AttendeeInfo host, ChatPermission permission) {
        engine.chatPermissionFrom(host.getUserId(), permission);
        idle();
        assertEquals(permission, NativeSDK.getConfStateApi().getChatPermission());
    }

    /**
     * Picks the one named on the chat page's private-chat page; false (and back to the chat) when that page
     * does not offer them.
     */
    private boolean pick(ConfMsgActivity chat, String name) {
        chat.findViewById(R.id.ll_select).performClick();
        idle();
        PrivateChatSelectFragment picker = (PrivateChatSelectFragment) chat.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout);
        assertNotNull(picker);
        RecyclerView members = picker.getView().findViewById(R.id.chat_select_list);
        members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 1080, 1920);
        View row = null;
        offered.clear();
        for (int i = 0; i < members.getChildCount(); i++) {
            CharSequence shown = ((TextView) members.getChildAt(i).findViewById(R.id.private_chat_displayname)).getText();
            offered.add(shown.toString());
            row = name.contentEquals(shown) ? members.getChildAt(i) : row;
        }
        if (row == null) {
            picker.getView().findViewById(R.id.conf_title_back_view).performClick();
        } else {
            row.performClick();
        }
        idle();
        assertTrue(!(chat.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof PrivateChatSelectFragment));
        return row != null;
    }

    private static void send(ConfMsgActivity chat, String text) throws InterruptedException {
        // the page takes a message at most every 250 ms
        Thread.sleep(300);
        ((EditText) chat.findViewById(R.id.et_txt_input)).setText(text);
        chat.findViewById(R.id.hwmconf_confmsg_message_send).performClick();
        idle();
    }

    private static List<String> shown(ConfMsgActivity chat) {
        ListView list = chat.findViewById(R.id.lvChatHistory);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((ChatMessage) list.getAdapter().getItem(i)).getContent());
        }
        return shown;
    }

    private static List<String> texts(List<JsonObject> inbox) {
        List<String> texts = new ArrayList<>();
        for (JsonObject message : inbox) {
            texts.add(message.get("content").getAsString());
        }
        return texts;
    }

    private static String last(List<JsonObject> inbox) {
        return inbox.get(inbox.size() - 1).get("content").getAsString();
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
