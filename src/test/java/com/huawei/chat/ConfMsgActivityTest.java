package com.huawei.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmchat.view.activity.ConfMsgActivity;
import com.huawei.hwmchat.view.fragment.PrivateChatSelectFragment;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.imchat.ImChatManager;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's chat screen as the meeting screen opens it (cloudlink://hwmeeting/conf?action=confmsg):
 * a message typed there reaches the others and shows in the list, others' messages show as they
 * come, a member picked on the private-chat page is the only one who gets the next message, and a
 * long-pressed message can be copied.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfMsgActivityTest {
    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private ActivityController<ConfMsgActivity> controller;

    private AttendeeInfo bob;

    private AttendeeInfo carol;

    private ConfMsgActivity openChat() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        engine.login("alice", "Alice");
        String confId = engine.createConf("Chat", null, "");
        ChatPermissionSdkWrapper.getInstance().setChatPermission(ChatPermission.CHAT_PERMISSION_FREE_TALK, null);
        engine.leaveConf();
        engine.joinConf(confId, "", "Alice");
        bob = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
        carol = engine.admit("Carol", "carol", ConfRole.ROLE_COHOST);
        PrivateChatManager.INSTANCE.resetChatTarget();

        // what the meeting SDK's start leaves behind for its router (nothing in the app calls it yet)
        HwmContext.getInstance().init(RuntimeEnvironment.getApplication());
        assertTrue(Router.openUrl("cloudlink://hwmeeting/conf?action=confmsg"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfMsgActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(ConfMsgActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static List<String> texts(List<JsonObject> inbox) {
        List<String> texts = new ArrayList<>();
        for (JsonObject message : inbox) {
            texts.add(message.get("content").getAsString());
        }
        return texts;
    }

    private static List<String> shown(ListView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((ChatMessage) list.getAdapter().getItem(i)).getContent());
        }
        return shown;
    }

    private static void send(ConfMsgActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_txt_input)).setText(text);
        chat.findViewById(R.id.hwmconf_confmsg_message_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void leave() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        engine.leaveConf();
    }

    @Test
    public void messagesGoOutAndComeInOnTheChatScreen() {
        ConfMsgActivity chat = openChat();
        send(chat, "hello all");
        assertEquals(List.of("hello all"), texts(engine.chatMessagesOf(bob.getUserUuid())));
        assertEquals(List.of("hello all"), texts(engine.chatMessagesOf(carol.getUserUuid())));

        engine.chatFrom(carol.getUserId(), ImChatManager.getInstance().getChannelId(), "welcome", null);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chat.findViewById(R.id.lvChatHistory);
        assertEquals(List.of("hello all", "welcome"), shown(list));
    }

    @Test
    public void aMessageRightAfterAnotherShowsNoTimeOfItsOwn() {
        ConfMsgActivity chat = openChat();
        engine.chatFrom(carol.getUserId(), ImChatManager.getInstance().getChannelId(), "welcome", null);
        engine.chatFrom(bob.getUserId(), ImChatManager.getInstance().getChannelId(), "thanks", null);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chat.findViewById(R.id.lvChatHistory);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(List.of("welcome", "thanks"), shown(list));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.hwmconf_chat_item_time).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.hwmconf_chat_item_time).getVisibility());
    }

    @Test
    public void memberPickedOnThePrivatePageAloneGetsTheNextMessage() throws Exception {
        ConfMsgActivity chat = openChat();
        chat.findViewById(R.id.ll_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PrivateChatSelectFragment picker = (PrivateChatSelectFragment) chat.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout);
        assertNotNull(picker);
        RecyclerView members = picker.getView().findViewById(R.id.chat_select_list);
        assertNotNull(members);
        members.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 1080, 1920);
        View bobRow = null;
        for (int i = 0; i < members.getChildCount(); i++) {
            View row = members.getChildAt(i);
            CharSequence name = ((android.widget.TextView) row.findViewById(R.id.private_chat_displayname)).getText();
            if ("Bob".contentEquals(name)) {
                bobRow = row;
            }
        }
        assertNotNull(bobRow);
        bobRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // back on the chat page, writing to Bob only
        assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.fragment_layout)
                instanceof com.huawei.hwmchat.view.fragment.ChatFragment);
        send(chat, "psst");
        assertEquals(List.of("psst"), texts(engine.chatMessagesOf(bob.getUserUuid())));
        assertEquals(List.of(), texts(engine.chatMessagesOf(carol.getUserUuid())));
    }

    @Test
    public void chatSettingsTappedTwiceShowTheirMenu() {
        ConfMsgActivity chat = openChat();
        View settings = chat.findViewById(R.id.conf_title_right_btn);
        settings.performClick();
        settings.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void longPressedMessageIsCopied() {
        ConfMsgActivity chat = openChat();
        engine.chatFrom(carol.getUserId(), ImChatManager.getInstance().getChannelId(), "dial-in 4321", null);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chat.findViewById(R.id.lvChatHistory);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.hwmconf_chat_item_content).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        ListPopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        assertTrue(menu.isShowing());
        ListView items = menu.getListView();
        items.performItemClick(items.getChildAt(0), 0, 0);
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dial-in 4321", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(!menu.isShowing());
    }
}
