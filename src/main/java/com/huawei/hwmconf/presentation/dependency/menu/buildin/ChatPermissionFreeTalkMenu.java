/*
 * Describes a chat-permission menu entry for ChatPermission.CHAT_PERMISSION_FREE_TALK, built on
 * ChatPermissionMenuAbs. Every override first calls RedirectProxy.redirect with its own signature
 * and returns the redirected value on isSupport; otherwise it returns a constant. All three text
 * getters return hwmconf_private_chat_free, and the view id is hwmconf_confmsg_free_chat from the
 * conference UI R class. The hotfixCallSuper__ helpers reach the superclass or IConfMenu default
 * versions directly.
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
 * 自由聊天类
 */
@OpenSdkClass(name = "ChatPermissionForbiddenAllMenu")
public class ChatPermissionFreeTalkMenu extends ChatPermissionMenuAbs implements IConfMenu {
    /**
     * The redirect result is discarded; construction does nothing else.
     */
    public ChatPermissionFreeTalkMenu() {
        RedirectProxy.redirect("ChatPermissionFreeTalkMenu()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionFreeTalkMenu$PatchRedirect);
    }

    @Override
    public ChatPermission chatPermissionType() {
        RedirectProxy.Result result = RedirectProxy.redirect("chatPermissionType()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionFreeTalkMenu$PatchRedirect);
        // When redirected, the returned object is cast to ChatPermission and used in place of
        // FREE_TALK.
        if (result.isSupport) {
            return (ChatPermission) result.result;
        }
        // Permission value this entry represents by default.
        return ChatPermission.CHAT_PERMISSION_FREE_TALK;
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionFreeTalkMenu$PatchRedirect);
        if (result.isSupport) {
            // Integer cast plus auto-unboxing, so the redirected value must be a non-null Integer.
            return (Integer) result.result;
        }
        // The checked label is the same resource as the unchecked and plain labels.
        return R.string.hwmconf_private_chat_free;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionFreeTalkMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Qualified because the imported R is the permission module's; the view id comes from the
        // conference UI module.
        return com.huawei.hwmmobileconfui.R.id.hwmconf_confmsg_free_chat;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionFreeTalkMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_private_chat_free;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionFreeTalkMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Same resource as getCheckedText, so toggling state leaves the label unchanged.
        return R.string.hwmconf_private_chat_free;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionFreeTalkMenu$PatchRedirect);
        // The default is 0, so no icon resource is supplied unless a redirect returns one.
        return result.isSupport ? ((Integer) result.result).intValue() : 0;
    }

    @CallSuper
    public ChatPermission hotfixCallSuper__chatPermissionType() {
        // Reaches ChatPermissionMenuAbs's chatPermissionType instead of the override above.
        return super.chatPermissionType();
    }

    @CallSuper
    public int hotfixCallSuper__getCheckedText() {
        // Invokes IConfMenu's default method explicitly; the remaining helpers follow the same
        // form for their own methods.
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
