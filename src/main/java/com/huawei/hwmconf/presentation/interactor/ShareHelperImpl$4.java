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
 * Click handler that closes the dialog and records a close event. The event has an empty first
 * argument and no extra data.
 */
public class ShareHelperImpl$4 implements PrivilegeStrings.PrivilegeText {
    private static JoinPoint.StaticPart ajc$tjp_0;

    final ShareHelperImpl this$0;

    ShareHelperImpl$4(ShareHelperImpl shareHelperImpl) {
        this.this$0 = shareHelperImpl;
        // The redirect result is not acted on, so construction always completes with this$0 set.
        if (RedirectProxy.redirect("ShareHelperImpl$4(com.huawei.hwmconf.presentation.interactor.ShareHelperImpl)", new Object[]{shareHelperImpl}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$4$PatchRedirect).isSupport) {
        }
    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$4$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$4$PatchRedirect).isSupport) {
                return;
            }
            // The array order (this, dialog, button, boxed index, join point) must match the
            // indices the closure reads back.
            UiHook.aspectOf().aroundJoinClickPoint(new ShareHelperImpl$4$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(i), Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Checked throwables from the aspect leave this method as they are, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(ShareHelperImpl$4 shareHelperImpl$4, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        // Both steps run only when the redirect does not report support. Otherwise the dialog is
        // neither dismissed nor recorded.
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ShareHelperImpl$4,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{shareHelperImpl$4, dialog, button, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$4$PatchRedirect).isSupport) {
            dialog.dismiss();
            Foundation.getUTHandle().addUTUiUserClick("", "close_forbidden_mobile_start_share_window", null);
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ShareHelperImpl$4$PatchRedirect).isSupport) {
            Factory factory = new Factory("ShareHelperImpl.java", ShareHelperImpl$4.class);
            // ajc$tjp_0 is assigned only here. If the redirect reports support, it stays null and
            // onClick passes null to Factory.makeJP.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ShareHelperImpl$4", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 248);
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
