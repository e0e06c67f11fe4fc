package com.huawei.hwmchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest.findByText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.impl.JoinedMeetingScreenTest;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.view.activity.ConfMsgActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmchat.view.widget.ChatInputAndSendView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmchat.model.ChatMessageRemindType;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.imchat.ImChatManager;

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
 * J18, J20, J21: the chat of a meeting created through the open API: the chat page the meeting screen opens
 * sends and receives, its host mutes everyone from it (a member then may not write), and the meeting screen's
 * own input bar sends, and a message from another member shows at its bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingScreenChatTest {
    private final ICloudLinkOpenApi api = HWMSdk.getOpenApi(RuntimeEnvironment.getApplication());

    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private AttendeeInfo bob;

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setApplication() {
        Utils.setApplication(RuntimeEnvironment.getApplication());
        // and so does the router the meeting SDK's start leaves behind
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void leaveAndSignOut() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(null);
        }
        HWMBizSdk.getLoginApiV2().logout(null);
        idle();
    }

    @Test
    public void chatOpenedFromTheMeetingScreenSendsAndReceives() {
        ConfMsgActivity chat = openChat(createAndShowTheMeetingScreen());
        ((EditText) chat.findViewById(R.id.et_txt_input)).setText("hello all");
        chat.findViewById(R.id.hwmconf_confmsg_message_send).performClick();
        idle();
        assertEquals(List.of("hello all"), texts(engine.chatMessagesOf(bob.getUserUuid())));

        engine.chatFrom(bob.getUserId(), ImChatManager.getInstance().getChannelId(), "hi alice", null);
        idle();
        ListView list = chat.findViewById(R.id.lvChatHistory);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((ChatMessage) list.getAdapter().getItem(i)).getContent());
        }
        assertEquals(List.of("hello all", "hi alice"), shown);
    }

    @Test
    public void hostMutesAllFromTheChatPage() {
        ConfMsgActivity chat = openChat(createAndShowTheMeetingScreen());
        chat.findViewById(R.id.conf_title_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        clickText(menu.getWindow().getDecorView(), chat.getString(R.string.hwmconf_not_allow_chat));
        idle();
        assertEquals(ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL, NativeSDK.getConfStateApi().getChatPermission());
        assertEquals(ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL, engine.getChatPermission());
    }

    @Test
    public void memberOfAMutedMeetingMayNotWrite() {
        ConfMsgActivity chat = openChat(createAndShowTheMeetingScreen());
        chat.findViewById(R.id.conf_title_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), chat.getString(R.string.hwmconf_not_allow_chat));
        idle();
        // alice comes back to her meeting by its id, now as a member
        JoinedMeetingScreenTest.rejoinById(api);
        ConfMsgActivity memberChat = openChat(follow(InMeetingActivity.class));
        EditText input = memberChat.findViewById(R.id.et_txt_input);
        assertEquals(memberChat.getString(R.string.hwmconf_chat_only_chairman_can_send_msg), input.getHint().toString());
        assertEquals(View.GONE, memberChat.findViewById(R.id.hwmconf_confmsg_message_send).getVisibility());
    }

    @Test
    public void meetingScreensInputBarSendsToEveryone() {
        InMeetingActivity meeting = createAndShowTheMeetingScreen();
        clickText(meeting.findViewById(R.id.bullet_screen_layout), meeting.getString(R.string.hwmconf_bullet_say_something));
        idle();
        ChatInputAndSendView input = findView(meeting.getWindow().getDecorView(), ChatInputAndSendView.class);
        assertTrue(input.isShown());
        ((EditText) input.findViewById(R.id.et_txt_input)).setText("from the meeting screen");
        input.findViewById(R.id.hwmconf_confmsg_message_send).performClick();
        idle();
        assertEquals(List.of("from the meeting screen"), texts(engine.chatMessagesOf(bob.getUserUuid())));
    }

    @Test
    public void messageFromBobShowsAtTheBottomOfTheMeetingScreen() {
        InMeetingActivity meeting = createAndShowTheMeetingScreen();
        engine.chatFrom(bob.getUserId(), ImChatManager.getInstance().getChannelId(), "hi alice", null);
        idle();
        TextView tips = meeting.findViewById(R.id.bottom_chat_tips).findViewById(R.id.hwmconf_bottom_chat_tips_text);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("Bob: hi alice", tips.getText().toString());
    }

    @Test
    public void silenceNotifyModeShowsNoBulletScreen() {
        // the notify mode as the meeting settings keep it: silence
        PreferenceUtils.save("mjet_preferences", "chat_message_remind", ChatMessageRemindType.NOT_REMIND.getId(),
                RuntimeEnvironment.getApplication());
        try {
            InMeetingActivity meeting = createAndShowTheMeetingScreen();
            engine.chatFrom(bob.getUserId(), ImChatManager.getInstance().getChannelId(), "hi alice", null);
            idle();
            assertEquals(List.of(), bulletTexts(meeting));
            assertTrue(!meeting.findViewById(R.id.bullet_screen_container).isShown());
        } finally {
            PreferenceUtils.save("mjet_preferences", "chat_message_remind", ChatMessageRemindType.BULLET_SCREEN.getId(),
                    RuntimeEnvironment.getApplication());
        }
    }

    /** The messages the meeting screen's bullet screen shows, oldest first. */
    public static List<String> bulletTexts(InMeetingActivity meeting) {
        ViewGroup items = meeting.findViewById(R.id.bullet_screen_container);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView text = findView(items.getChildAt(i), TextView.class);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The meeting screen's way to its chat (its toolbar's chat item, and the private tip of its bullet screen). */
    private ConfMsgActivity openChat(InMeetingActivity meeting) {
        meeting.goRouteConfMsgActivity();
        idle();
        return follow(ConfMsgActivity.class);
    }

    private <T extends android.app.Activity> T follow(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, started).setup();
        screens.add(0, controller);
        idle();
        return controller.get();
    }

    private InMeetingActivity createAndShowTheMeetingScreen() {
        JoinedMeetingScreenTest.aliceCreates(api, new CreateConfParam().setSubject("Weekly").setConfType(ConfType.CONF_VIDEO));
        InMeetingActivity meeting = follow(InMeetingActivity.class);
        bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        idle();
        return meeting;
    }

    private static List<String> texts(List<JsonObject> inbox) {
        List<String> texts = new ArrayList<>();
        for (JsonObject message : inbox) {
            texts.add(message.get("content").getAsString());
        }
        return texts;
    }

    static void clickText(View root, String text) {
        View item = findByText(root, text);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    static <V extends View> V findView(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
