package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.uikit.dialog.check.base.impl.CheckableDialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a checkable warning dialog. The click runs through the UI click aspect, then
 * closes the dialog, stores whether to show it again, and records a UI event.
 */
public class ShareHelperImpl$10 implements PrivilegeStrings.PrivilegeText {
    private static JoinPoint.StaticPart ajc$tjp_0;

    final ShareHelperImpl this$0;

    ShareHelperImpl$10(ShareHelperImpl shareHelperImpl) {
        this.this$0 = shareHelperImpl;
        // The redirect result is not acted on, so construction always completes with this$0 set.
        if (RedirectProxy.redirect("ShareHelperImpl$10(com.huawei.hwmconf.presentation.interactor.ShareHelperImpl)", new Object[]{shareHelperImpl}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$10$PatchRedirect).isSupport) {
        }
    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$10$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$10$PatchRedirect).isSupport) {
                return;
            }
            // The array order (this, dialog, button, boxed index, join point) must match the
            // indices the closure reads back in onClick_aroundBody0's caller.
            UiHook.aspectOf().aroundJoinClickPoint(new ShareHelperImpl$10$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(i), Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Checked throwables from the aspect leave this method as they are, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(ShareHelperImpl$10 shareHelperImpl$10, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ShareHelperImpl$10,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{shareHelperImpl$10, dialog, button, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$10$PatchRedirect).isSupport) {
            return;
        }
        dialog.dismiss();
        ShareHelperImpl.access$800(shareHelperImpl$10.this$0);
        // Throws ClassCastException if this handler is on a dialog that is not a CheckableDialog.
        // By then the dialog is already dismissed and access$800 has already run.
        CheckableDialog checkableDialog = (CheckableDialog) dialog;
        // A ticked box means the dialog should not appear again, so the stored flag is the
        // negation of isChecked().
        boolean showAgain = !checkableDialog.isChecked();
        // The save is asynchronous. Success and failure are only logged, and the dialog stays
        // closed either way.
        PrivateConfigImpl.getInstance(Utils.getApp()).setShowShareAlarmDialog(showAgain).subscribe(result -> {
            if (!RedirectProxy.redirect("lambda$onClick$0(java.lang.Boolean)", new Object[]{result}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$10$PatchRedirect).isSupport) {
                HCLog.info(ShareHelperImpl.access$300(), "setShowShareAlarmDialog succeeded");
            }
        }, throwable -> {
            if (!RedirectProxy.redirect("lambda$onClick$1(java.lang.Throwable)", new Object[]{throwable}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$10$PatchRedirect).isSupport) {
                HCLog.error(ShareHelperImpl.access$300(), throwable.toString());
            }
        });
        // The event gets the raw checked state, the inverse of the flag saved above.
        Foundation.getUTHandle().addUTUiUserClick("ShareTypeSelect", "swindle_warn_ok", ShareHelperImpl.access$900(shareHelperImpl$10.this$0, checkableDialog.isChecked()));
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$10$PatchRedirect).isSupport) {
            Factory factory = new Factory("ShareHelperImpl.java", ShareHelperImpl$10.class);
            // ajc$tjp_0 is assigned only here. If the redirect reports support, it stays null and
            // onClick passes null to Factory.makeJP.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ShareHelperImpl$10", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 735);
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
