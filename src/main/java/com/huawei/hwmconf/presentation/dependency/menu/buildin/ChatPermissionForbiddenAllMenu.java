/*
 * Describes a chat-permission menu entry that stands for
 * ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL, built on ChatPermissionMenuAbs. Each override
 * first asks RedirectProxy.redirect and returns the redirected value when isSupport is set;
 * otherwise it returns a fixed enum constant or resource id. The checked, unchecked and plain
 * labels all resolve to hwmconf_not_allow_chat, so the text does not change with state. The
 * hotfixCallSuper__ methods give direct access to the inherited implementations that these
 * overrides replace.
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
 * 全员禁言类
 */
@OpenSdkClass(name = "ChatPermissionForbiddenAllMenu")
public class ChatPermissionForbiddenAllMenu extends ChatPermissionMenuAbs implements IConfMenu {
    /**
     * The constructor ignores the redirect result, so it has no effect on how the object is built.
     */
    public ChatPermissionForbiddenAllMenu() {
        RedirectProxy.redirect("ChatPermissionForbiddenAllMenu()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionForbiddenAllMenu$PatchRedirect);
    }

    @Override
    public ChatPermission chatPermissionType() {
        RedirectProxy.Result result = RedirectProxy.redirect("chatPermissionType()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionForbiddenAllMenu$PatchRedirect);
        // A redirected value must be a ChatPermission; it replaces the fixed constant below.
        if (result.isSupport) {
            return (ChatPermission) result.result;
        }
        // Default permission carried by this entry when no redirect applies.
        return ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL;
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionForbiddenAllMenu$PatchRedirect);
        if (result.isSupport) {
            // The redirected object is cast to Integer and auto-unboxed to int, so a null value
            // would throw here.
            return (Integer) result.result;
        }
        // Same string as getTextRes and getUnCheckedText.
        return R.string.hwmconf_not_allow_chat;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionForbiddenAllMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // The fully qualified R is used because the imported R belongs to the permission module,
        // and the id lives in the conference UI module's resources.
        return com.huawei.hwmmobileconfui.R.id.hwmconf_confmsg_forbid_chat;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionForbiddenAllMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_not_allow_chat;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionForbiddenAllMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_not_allow_chat;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this, RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionForbiddenAllMenu$PatchRedirect);
        // Unless redirected, the image id is 0, meaning no drawable resource is given for this
        // entry.
        return result.isSupport ? ((Integer) result.result).intValue() : 0;
    }

    @CallSuper
    public ChatPermission hotfixCallSuper__chatPermissionType() {
        // Calls ChatPermissionMenuAbs's chatPermissionType, bypassing this class's override.
        return super.chatPermissionType();
    }

    @CallSuper
    public int hotfixCallSuper__getCheckedText() {
        // IConfMenu.super selects the interface's default getCheckedText rather than the override
        // above; the helpers below do the same for their methods.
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
