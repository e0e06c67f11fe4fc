package com.huawei.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.huawei.chat.presenter.ChatPresenter;
import com.huawei.chat.presenter.PrivateChatAttendeePresenter;
import com.huawei.chat.view.AttendeeListView;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A member's meeting chat through ChatPresenter on the engine stand-in: messages to everyone and
 * private ones reach whom they should, sends are throttled, others' messages arrive, and the
 * private-only mode lets a member write while a co-host is in the meeting; the private-chat picker
 * offers whom the member may write to.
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
        // a second send within 250 ms is dropped
        presenter.sendMessage("again");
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
}
