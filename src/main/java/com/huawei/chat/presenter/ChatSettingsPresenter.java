/*
 * Lets a host or co-host pick the meeting's chat permission from a popup menu. The constructor
 * subscribes to conference-state notifications and turns off unread counting in ImChatManager, and
 * onDestroy undoes both, so each instance needs exactly one onDestroy. initDataWithIntent and
 * role-change notifications both go through handleSelfRoleChanged, which enables or disables the
 * settings control. showChatSettingsMenu builds the items, closes the current menu and posts a
 * ShowMenuTask. A tap then comes back through ItemClickHandler to setChatPermission, which sends
 * the choice to ChatPermissionSdkWrapper.
 */
package com.huawei.chat.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.huawei.imchat.ImChatManager;
import com.huawei.chat.view.ChatMenuView;
import com.huawei.cloudlink.permission.R;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.dependency.menu.ChatPermissionMenuAbs;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ChatPermissionForbiddenAllMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ChatPermissionFreeTalkMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ChatPermissionPrivateHostMenu;
import com.huawei.hwmconf.presentation.dependency.menu.buildin.ChatPermissionPublicOnlyMenu;
import com.huawei.hwmconf.presentation.presenter.InMeetingBasePresenter;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.ArrayList;
import java.util.List;

public class ChatSettingsPresenter extends InMeetingBasePresenter {
    private static final String TAG = "e";

    /**
     * Package-visible because ShowMenuTask reads it directly when the delayed popup runs; each use
     * shown here checks it for null first.
     */
    ChatMenuView view;

    /**
     * Held in a field so that onDestroy can remove the same instance that the constructor
     * registered.
     */
    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);
        }
    };

    public ChatSettingsPresenter(ChatMenuView chatMenuView) {
        super(chatMenuView);
        HCLog.info(TAG, " ConfMsgPresenter " + this);
        view = chatMenuView;
        // Registered for the presenter's whole life rather than in onResume, since onResume and
        // onPause do nothing here.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        // Paired with setUnreadEnabled(true) in onDestroy; if onDestroy never runs, unread
        // counting stays off.
        ImChatManager.getInstance().setUnreadEnabled(false);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        ImChatManager.getInstance().setUnreadEnabled(true);
    }

    private void handleSelfRoleChanged(ConfRole confRole) {
        if (view == null) {
            HCLog.error(TAG, " handleSelfRoleChanged mConfMsgView is null ");
            return;
        }

        // Only hosts and co-hosts keep the selector background. Any other role gets background 0
        // and the open popup is dismissed, so a menu closes when host rights are lost. For
        // example, ROLE_COHOST gets the selector, and a plain attendee gets 0 plus dismissPopup.
        if (confRole != ConfRole.ROLE_HOST && confRole != ConfRole.ROLE_COHOST) {
            view.setSureTextBgImg(0);
            view.dismissPopup();
        } else {
            view.setSureTextBgImg(com.huawei.hwmmobileconfui.R.drawable.hwmconf_chat_setting_selector);
        }
    }

    @Override
    protected boolean isNeedHandleConfForbiddenScreenShots() {
        return true;
    }

    private List<ChatPermissionMenuAbs> createMenuList() {
        // The add order is the order the rows appear in the popup: free talk, public only, private
        // with host, forbid all.
        List<ChatPermissionMenuAbs> menuItems = new ArrayList<>();
        menuItems.add(new ChatPermissionFreeTalkMenu());
        menuItems.add(new ChatPermissionPublicOnlyMenu());
        menuItems.add(new ChatPermissionPrivateHostMenu());
        menuItems.add(new ChatPermissionForbiddenAllMenu());
        return menuItems;
    }

    /**
     * Turns one menu definition into a popup row. Only the row whose permission equals
     * PrivateChatManager's current permission is checked and blue; the others are unchecked and
     * gray. The ChatPermission is stored as the tag so ItemClickHandler can read it back on tap.
     */
    private static PopWindowItem createPopItem(ChatPermissionMenuAbs menu) {
        PopWindowItem item = new PopWindowItem(Utils.getApp(), Utils.getResContext().getString(menu.getTextRes()));
        item.setId(menu.getId());
        item.setImage(menu.getImage());
        item.setCheckedText(Utils.getResContext().getString(menu.getCheckedText()));
        item.setUnCheckedText(Utils.getResContext().getString(menu.getUnCheckedText()));
        item.setHasItemIcon(false);
        item.setHasRightMark(true);
        item.setBackgroundRes(com.huawei.hwmmobileconfui.R.drawable.hwmconf_popupdialog_item_bg);
        ChatPermission chatPermission = menu.chatPermissionType();
        final boolean isCurrentPermission = chatPermission == PrivateChatManager.getCurrentChatPermission();
        item.setDescription(chatPermission.getDescription());
        item.setTextColorRes(isCurrentPermission ? com.huawei.hwmmobileconfui.R.color.hwmconf_color_blue
                : com.huawei.hwmmobileconfui.R.color.hwmconf_color_gray_333333);
        item.setChecked(isCurrentPermission);
        item.setTag(chatPermission);
        return item;
    }

    public void onBackPressed() {
        if (view != null) {
            view.finishUi();
        }
    }

    public void showChatSettingsMenu() {
        if (view != null) {
            List<PopWindowItem> menuItems = new ArrayList<>();
            List<ChatPermissionMenuAbs> menuList = createMenuList();
            for (ChatPermissionMenuAbs menu : menuList) {
                menuItems.add(createPopItem(menu));
            }
            // Closes the view's existing menu before the new popup is queued.
            view.closeMenu();
            showMenuDelayed(menuItems);
        }
    }

    private void showMenuDelayed(List<PopWindowItem> items) {
        // ShowMenuTask runs on ConfMsgHandler after 200 ms, not inside this call, so the popup
        // opens only after closeMenu has been issued.
        ConfMsgHandler.getInstance().postDelayed(new ShowMenuTask(this, items), 200);
    }

    /**
     * 功能描述: 设置聊天权限状态
     *
     * @param permission 权限状态
     */
    final void setChatPermission(ChatPermission permission) {
        // The result arrives asynchronously. Success and failure only write to the log, so the
        // remind path is the only one that reaches the user.
        ChatPermissionSdkWrapper.getInstance().setChatPermission(permission, new SdkCallbackWrapper<>(new RemindableSdkCallback<ChatPermission>() {
            @Override
            public void onSuccess(ChatPermission result) {
                HCLog.info(TAG, " set new ChatPermission success" + permission.getDescription());
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.info(TAG, " set new ChatPermission onFailed retCode: " + error);
            }

            @Override
            public void onRemind(@NonNull SDKERR sdkerr) {
                String reminderMessage = "";
                // Only SDK_CONFCTRL_TIMEOUT maps to a message; for any other error the string
                // stays empty and the isEmpty check suppresses the toast.
                if (sdkerr == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    reminderMessage = Utils.getResContext().getString(R.string.hwmconf_general_errors_tips);
                }
                if (view != null && !TextUtils.isEmpty(reminderMessage)) {
                    view.showToast(reminderMessage, 2000, Gravity.CENTER);
                }
            }
        }));
    }

    /**
     * The intent is not read. The current role comes from the SDK, so the control matches the role
     * before any change notification arrives.
     */
    public void initDataWithIntent(Intent intent) {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        handleSelfRoleChanged(confRole);
    }

}
