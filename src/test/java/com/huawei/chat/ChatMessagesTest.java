package com.huawei.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huawei.chat.presenter.ChatPresenter;
import com.huawei.chat.presenter.PrivateChatAttendeePresenter;
import com.huawei.chat.view.AttendeeListView;
import com.huawei.hwmchat.view.widget.BulletScreenItemContainer;
import com.huawei.hwmchat.view.widget.ChatInputAndSendView;
import com.huawei.imchat.ChatMessageListener;
import com.huawei.chat.view.ChatView;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.imchat.ImChatManager;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A member's meeting chat through ChatPresenter on the engine stand-in: messages to everyone and
 * private ones reach whom they should, others' messages arrive, and the
 * private-only mode lets a member write while a co-host is in the meeting; the private-chat picker
 * offers whom the member may write to; the meeting screen's input sends to everyone and its bullet
 * screen shows others' messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {
    private final HwmNativeEngine engine = HwmNativeEngine.get();

    /** The chat page's calls: method name and first argument. */
    private final List<Object[]> calls = new ArrayList<>();

    private final ChatView view = (ChatView) Proxy.newProxyInstance(ChatView.class.getClassLoader(),
            new Class<?>[]{ChatView.class}, (proxy, method, args) -> {
                calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : type == String.class ? "" : null;
            });

    private ChatPresenter presenter;

    private AttendeeInfo bob;

    private AttendeeInfo carol;

    /** Alice books a meeting with this chat permission and comes back to it as a member, with Bob and co-host Carol. */
    private void meetingAsMember(ChatPermission permission) {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        engine.login("alice", "Alice");
        String confId = engine.createConf("Chat", null, "");
        ChatPermissionSdkWrapper.getInstance().setChatPermission(permission, null);
        engine.leaveConf();
        engine.joinConf(confId, "", "Alice");
        bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        carol = engine.admit("Carol", "carol", ConfRole.ROLE_COHOST);
        presenter = new ChatPresenter(view);
        presenter.registerListeners(null);
        PrivateChatManager.INSTANCE.resetChatTarget();
    }

    private static List<String> texts(List<JsonObject> inbox) {
        List<String> texts = new ArrayList<>();
        for (JsonObject message : inbox) {
            texts.add(message.get("content").getAsString());
        }
        return texts;
    }

    @After
    public void leave() {
        presenter.unregisterListeners();
        engine.leaveConf();
    }

    @Test
    public void messagesReachWhomTheyShould() throws Exception {
        meetingAsMember(ChatPermission.CHAT_PERMISSION_FREE_TALK);
        presenter.sendMessage("hello all");
        // sends are at least 250 ms apart
        Thread.sleep(300);
        PrivateChatManager.INSTANCE.setPrivateChatTarget(bob);
        presenter.sendMessage("psst");

        assertEquals(List.of("hello all", "psst"), texts(engine.chatMessagesOf(bob.getUserUuid())));
        assertEquals(List.of("hello all"), texts(engine.chatMessagesOf(carol.getUserUuid())));
        List<ChatMessage> shown = ImChatManager.getInstance().getChatMessages();
        assertEquals(2, shown.size());
        assertTrue(shown.get(1).isPrivate());
        assertEquals("Bob", shown.get(1).getSenderName());

        engine.chatFrom(carol.getUserId(), ImChatManager.getInstance().getChannelId(), "welcome", null);
        engine.chatFrom(carol.getUserId(), ImChatManager.getInstance().getChannelId(), "only for Bob", bob.getUserUuid());
        shadowOf(Looper.getMainLooper()).idle();
        shown = ImChatManager.getInstance().getChatMessages();
        assertEquals(3, shown.size());
        assertEquals("welcome", shown.get(2).getContent());
        assertEquals("Carol", shown.get(2).getSenderName());
        assertTrue(shown.get(2).isCoHost());
    }

    @Test
    public void aMembersMessageCarriesItsOwnRole() {
        meetingAsMember(ChatPermission.CHAT_PERMISSION_FREE_TALK);
        engine.chatFrom(bob.getUserId(), ImChatManager.getInstance().getChannelId(), "hi all", null);
        shadowOf(Looper.getMainLooper()).idle();
        List<ChatMessage> shown = ImChatManager.getInstance().getChatMessages();
        ChatMessage last = shown.get(shown.size() - 1);
        assertEquals("Bob", last.getSenderName());
        // Carol, not Bob, is the co-host
        assertFalse(last.isCoHost());
        assertFalse(last.isHost());
    }

    @Test
    public void privateOnlyMemberMayWriteWhileACoHostIsIn() {
        meetingAsMember(ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY);
        presenter.refreshChatView();
        Object hint = null;
        for (Object[] call : calls) {
            hint = "showHint".equals(call[0]) ? call[1] : hint;
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat_input_msg), hint);
    }

    @Test
    public void pickerOffersWhomTheMemberMayWrite() {
        meetingAsMember(ChatPermission.CHAT_PERMISSION_PUBLIC_ONLY);
        List<String> offered = new ArrayList<>();
        PrivateChatAttendeePresenter picker = new PrivateChatAttendeePresenter();
        picker.attachView(new AttendeeListView() {
            @Override
            public void setAttendees(List<AttendeeInfo> attendees) {
                offered.clear();
                for (AttendeeInfo attendee : attendees) {
                    offered.add(attendee.getName());
                }
            }

            @Override
            public void clearAttendees() {
                offered.clear();
            }

            @Override
            public void setHintText(String hint) {
            }
        });
        String everyone = PrivateChatManager.INSTANCE.getEveryone().getName();
        assertEquals(List.of(everyone, "Carol"), offered);
        engine.admit("Dan", "dan", ConfRole.ROLE_HOST);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(everyone, "Carol", "Dan"), offered);
        picker.detach();
    }

    @Test
    public void privateOnlyPickerWithNoHostSaysOnlyTheHostMayBeWritten() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        engine.login("alice", "Alice");
        String confId = engine.createConf("Chat", null, "");
        ChatPermissionSdkWrapper.getInstance().setChatPermission(ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY, null);
        engine.leaveConf();
        engine.joinConf(confId, "", "Alice");
        bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        presenter = new ChatPresenter(view);
        presenter.registerListeners(null);
        List<String> hints = new ArrayList<>();
        PrivateChatAttendeePresenter picker = new PrivateChatAttendeePresenter();
        picker.attachView(new AttendeeListView() {
            @Override
            public void setAttendees(List<AttendeeInfo> attendees) {
            }

            @Override
            public void clearAttendees() {
            }

            @Override
            public void setHintText(String hint) {
                hints.add(hint);
            }
        });
        picker.detach();
        assertEquals(List.of(RuntimeEnvironment.getApplication().getString(
                com.huawei.cloudlink.permission.R.string.hwmconf_dm_unable_host)), hints);
    }

    @Test
    public void meetingScreenInputSendsToEveryoneAndBulletShowsReplies() {
        meetingAsMember(ChatPermission.CHAT_PERMISSION_FREE_TALK);
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ChatInputAndSendView input = new ChatInputAndSendView(screen);
        ((EditText) input.findViewById(com.huawei.cloudlink.permission.R.id.et_txt_input)).setText("can you hear me");
        input.findViewById(com.huawei.cloudlink.permission.R.id.hwmconf_confmsg_message_send).performClick();
        assertEquals(List.of("can you hear me"), texts(engine.chatMessagesOf(bob.getUserUuid())));

        // the user has the bullet screen on
        com.huawei.hwmconf.presentation.ConfUIConfig.getInstance().setShowBulletScreen(true);
        BulletScreenItemContainer bullets = new BulletScreenItemContainer(screen);
        ChatMessageListener toBullets = new ChatMessageListener() {
            @Override
            public void onMsgUpdate(List<ChatMessage> messages, boolean isUpdateAll) {
            }

            @Override
            public void onMsgUpdate(ChatMessage chatMessage) {
                bullets.showMessage(chatMessage);
            }

            @Override
            public void onQueryRtmMessageState(boolean isFinished, String targetUuid) {
            }

            @Override
            public void notifyUnReadCount(int unReadCount) {
            }

            @Override
            public void onUnreadMessageUpdate(ChatMessage chatMessage) {
            }
        };
        ImChatManager.getInstance().addMessageListener(toBullets);
        engine.chatFrom(carol.getUserId(), ImChatManager.getInstance().getChannelId(), "loud and clear", null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = bullets.findViewById(com.huawei.cloudlink.permission.R.id.hwmconf_bullet_screen_txt);
        ImChatManager.getInstance().removeMessageListener(toBullets);
        assertTrue(text.getText().toString(), text.getText().toString().contains("Carol"));
        assertTrue(text.getText().toString(), text.getText().toString().contains("loud and clear"));
    }
}
