/*
 * Describes a chat-permission menu entry mapped to ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY on
 * top of ChatPermissionMenuAbs. Each getter checks RedirectProxy.redirect first and returns the
 * redirected value when isSupport is true; otherwise it returns a fixed constant. Its label in
 * every state is hwmconf_private_chat_host and its view id is hwmconf_confmsg_host_only_chat. The
 * hotfixCallSuper__ methods call the inherited versions directly, bypassing the overrides.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.dependency.menu.ChatPermissionMenuAbs;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * 主持人可聊天类
 */
@OpenSdkClass(name = "ChatPermissionForbiddenAllMenu")
public class ChatPermissionPrivateHostMenu extends ChatPermissionMenuAbs implements IConfMenu {
    /**
     * Only the redirect call runs; whether or not it reports support, the constructor does nothing
     * further.
     */
    public ChatPermissionPrivateHostMenu() {
        if (RedirectProxy.redirect("ChatPermissionPrivateHostMenu()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPrivateHostMenu$PatchRedirect).isSupport) {
        }
    }

    @Override
    public ChatPermission chatPermissionType() {
        RedirectProxy.Result result = RedirectProxy.redirect("chatPermissionType()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPrivateHostMenu$PatchRedirect);
        // A redirected value replaces PRIVATE_ONLY and must be a ChatPermission for the cast to
        // succeed.
        if (result.isSupport) {
            return (ChatPermission) result.result;
        }
        // Default permission for this entry: CHAT_PERMISSION_PRIVATE_ONLY.
        return ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY;
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPrivateHostMenu$PatchRedirect);
        if (result.isSupport) {
            // The redirected object is unboxed from Integer, so a null value would raise an
            // exception.
            return (Integer) result.result;
        }
        // Checked, unchecked and plain text share this one string, so the label stays fixed.
        return R.string.hwmconf_private_chat_host;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPrivateHostMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // The view id comes from the conference UI module's R, which is written out in full
        // because the imported R is the permission module's.
        return com.huawei.hwmmobileconfui.R.id.hwmconf_confmsg_host_only_chat;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPrivateHostMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_private_chat_host;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPrivateHostMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_private_chat_host;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPrivateHostMenu$PatchRedirect);
        // Unboxes a redirected Integer; otherwise 0 is returned, so no image resource is given.
        return result.isSupport ? ((Integer) result.result).intValue() : 0;
    }

    @CallSuper
    public ChatPermission hotfixCallSuper__chatPermissionType() {
        // Returns ChatPermissionMenuAbs's value, not PRIVATE_ONLY from the override.
        return super.chatPermissionType();
    }

    @CallSuper
    public int hotfixCallSuper__getCheckedText() {
        // IConfMenu.super calls the interface default directly; the helpers after it do the same
        // for id, image and the text getters.
        return IConfMenu.super.getCheckedText();
    }

    @CallSuper
    public int hotfixCallSuper__getId() {
        return IConfMenu.super.getId();
    }

    @CallSuper
    public int hotfixCallSuper__getImage() {
        return IConfMenu.super.getImage();
    }

    @CallSuper
    public int hotfixCallSuper__getTextRes() {
        return IConfMenu.super.getTextRes();
    }

    @CallSuper
    public int hotfixCallSuper__getUnCheckedText() {
        return IConfMenu.super.getUnCheckedText();
    }
}
