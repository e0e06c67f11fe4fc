package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the cancel button of the warning dialog. It closes the dialog, rejects the
 * invite share and records the click.
 */
public class ShareHelperImpl$9 implements PrivilegeStrings.PrivilegeText {
    private static JoinPoint.StaticPart ajc$tjp_0;

    final ShareHelperImpl this$0;

    ShareHelperImpl$9(ShareHelperImpl shareHelperImpl) {
        this.this$0 = shareHelperImpl;
        // The redirect result is not acted on, so construction always completes with this$0 set.
        if (RedirectProxy.redirect("ShareHelperImpl$9(com.huawei.hwmconf.presentation.interactor.ShareHelperImpl)", new Object[]{shareHelperImpl}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$9$PatchRedirect).isSupport) {
        }
    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$9$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$9$PatchRedirect).isSupport) {
                return;
            }
            // The array order (this, dialog, button, boxed index, join point) must match the
            // indices read in ShareHelperImpl$9$AjcClosure1.run.
            UiHook.aspectOf().aroundJoinClickPoint(new ShareHelperImpl$9$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(i), Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Checked throwables from the aspect leave this method as they are, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(ShareHelperImpl$9 shareHelperImpl$9, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        // All three steps run only when the redirect does not report support. If it does, the
        // share is not rejected.
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ShareHelperImpl$9,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{shareHelperImpl$9, dialog, button, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$9$PatchRedirect).isSupport) {
            dialog.dismiss();
            // Runs after the dismissal, so the dialog is already closed while the rejection is
            // handled.
            shareHelperImpl$9.this$0.doRejectInviteShare();
            Foundation.getUTHandle().addUTUiUserClick("ShareTypeSelect", "swindle_warn_cancel", null);
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$9$PatchRedirect).isSupport) {
            Factory factory = new Factory("ShareHelperImpl.java", ShareHelperImpl$9.class);
            // ajc$tjp_0 is assigned only here. If the redirect reports support, it stays null and
            // onClick passes null to Factory.makeJP.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ShareHelperImpl$9", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 727);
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
