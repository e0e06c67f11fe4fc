/*
 * Supplies the fixed description of one chat-permission menu option: its view id, label, icon and
 * the ChatPermission value it stands for. Every getter first passes its own signature to
 * RedirectProxy. When the returned Result has isSupport set, its result replaces the built-in
 * value; otherwise the constant below is returned. The hotfixCallSuper__ methods expose the
 * ChatPermissionMenuAbs versions of the same getters under separate names, because the overrides
 * here hide those versions from outside callers. No state is held, so the getters may be called in
 * any order.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.dependency.menu.ChatPermissionMenuAbs;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * Carries the public-only permission, and its label is the same whether the option is checked or
 * not.
 */
@OpenSdkClass(name = "ChatPermissionPublicOnlyMenu")
public class ChatPermissionPublicOnlyMenu extends ChatPermissionMenuAbs {
    /**
     * Only issues the redirect call; no fields are set, so every instance behaves alike.
     */
    public ChatPermissionPublicOnlyMenu() {
        boolean isSupport = RedirectProxy.redirect("ChatPermissionPublicOnlyMenu()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPublicOnlyMenu$PatchRedirect).isSupport;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPublicOnlyMenu$PatchRedirect);
        if (result.isSupport) {
            // The cast unboxes the redirected value, so a redirect must supply a non-null Integer
            // here or the call throws.
            return (Integer) result.result;
        }
        return R.id.hwmconf_confmsg_allow_chat;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPublicOnlyMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_no_private_chat;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPublicOnlyMenu$PatchRedirect);
        // 0 is never a valid Android resource id, so by default this option supplies no icon.
        return result.isSupport ? ((Integer) result.result).intValue() : 0;
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPublicOnlyMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // This is the same string as getTextRes and getUnCheckedText, so toggling the option
        // leaves its text unchanged.
        return R.string.hwmconf_no_private_chat;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPublicOnlyMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_no_private_chat;
    }

    @Override
    public ChatPermission chatPermissionType() {
        RedirectProxy.Result result = RedirectProxy.redirect("chatPermissionType()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_ChatPermissionPublicOnlyMenu$PatchRedirect);
        if (result.isSupport) {
            return (ChatPermission) result.result;
        }
        // The returned value picks which ChatPermission this option represents among the
        // chat-permission options.
        return ChatPermission.CHAT_PERMISSION_PUBLIC_ONLY;
    }

    /**
     * Each of these methods delegates straight to super, reaching the parent implementation that
     * the overrides above replace.
     */
    @CallSuper
    public ChatPermission hotfixCallSuper__chatPermissionType() {
        return super.chatPermissionType();
    }

    @CallSuper
    public int hotfixCallSuper__getCheckedText() {
        return super.getCheckedText();
    }

    @CallSuper
    public int hotfixCallSuper__getId() {
        return super.getId();
    }

    @CallSuper
    public int hotfixCallSuper__getImage() {
        return super.getImage();
    }

    @CallSuper
    public int hotfixCallSuper__getTextRes() {
        return super.getTextRes();
    }

    @CallSuper
    public int hotfixCallSuper__getUnCheckedText() {
        return super.getUnCheckedText();
    }
}
