package com.huawei.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.huawei.chat.presenter.ChatSettingsPresenter;
import com.huawei.chat.view.ChatMenuView;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The host picks a chat permission from the chat settings menu; a member of that meeting may then
 * chat privately, and publicly, only as that permission allows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPermissionTest {
    private final HwmNativeEngine engine = HwmNativeEngine.get();

    private List<PopWindowItem> menu;

    private PopupWindowItemCallBack menuClick;

    private final ChatMenuView view = new ChatMenuView() {
        @Override
        public void showPopupItems(List<PopWindowItem> items, String title, PopupWindowItemCallBack callback) {
            menu = items;
            menuClick = callback;
        }

        @Override
        public void dismissPopup() {
        }

        @Override
        public void closeMenu() {
        }

        @Override
        public void setSureTextBgImg(int enableRes) {
        }

        @Override
        public void finishUi() {
        }

        @Override
        public void showToast(String msg, int duration, int gravity) {
        }

        @Override
        public Activity getActivity() {
            return null;
        }
    };

    @After
    public void leave() {
        engine.leaveConf();
    }

    /** As host, picks the permission from the settings menu; then comes back to the meeting as a member. */
    private void hostSetsThenRejoinAsMember(String confId, ChatPermission permission) {
        new ChatSettingsPresenter(view).showChatSettingsMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (int i = 0; i < menu.size(); i++) {
            if (menu.get(i).getTag() == permission) {
                menuClick.onItemClicked(menu.get(i), i);
            }
        }
        assertEquals(permission, NativeSDK.getConfStateApi().getChatPermission());
        engine.leaveConf();
        engine.joinConf(confId, "", "alice");
    }

    @Test
    public void membersChatAsTheHostAllows() {
        NativeSDK.init(RuntimeEnvironment.getApplication(), new AppInfoParam().setAppId("app-1"));
        engine.login("alice", "alice");
        PrivateChatManager chat = PrivateChatManager.INSTANCE;
        // permission: may a member write to the host, to another member, and to everyone
        Object[][] rules = {
                {ChatPermission.CHAT_PERMISSION_FREE_TALK, true, true, true},
                {ChatPermission.CHAT_PERMISSION_PUBLIC_ONLY, true, false, true},
                {ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY, true, false, false},
                {ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL, false, false, false},
        };
        for (Object[] rule : rules) {
            hostSetsThenRejoinAsMember(engine.createConf("Chat", null, ""), (ChatPermission) rule[0]);
            AttendeeInfo host = engine.admit("Hank", "hank", ConfRole.ROLE_HOST);
            AttendeeInfo member = engine.admit("Bob", "bob", ConfRole.ROLE_ATTENDEE);
            String mode = rule[0].toString();
            assertEquals(mode, rule[1], chat.isValidityTargetInPermission(host));
            assertEquals(mode, rule[2], chat.isValidityTargetInPermission(member));
            assertEquals(mode, rule[3], !PrivateChatManager.isNoChatPermissionToEveryone()
                    && chat.isValidityTargetInPermission(chat.getEveryone()));
            engine.leaveConf();
        }
    }
}
