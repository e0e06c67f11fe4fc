/*
 * Handles the button that declines a cloud-recording prompt. After UiHook's click advice proceeds,
 * the code only asks the owning helper to dismiss the dialog, with no recording request, cache
 * update or report. The static join point is prepared during class initialization, before onClick
 * needs it. Every method is skipped when RedirectProxy reports isSupport.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfRecordHelperImpl$8 implements PrivilegeStrings.PrivilegeText {
    /**
     * Static join point for onClick, one for the class; null until the static initializer runs
     * ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Helper this handler was created for; only its dismissDialog is used.
     */
    final ConfRecordHelperImpl helper;

    static {
        // Join point setup is skipped when a redirect reports support for the static block.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$8$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$8$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfRecordHelperImpl.java", ConfRecordHelperImpl$8.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$8", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 726);
        }
    }

    /**
     * Target of the around advice; the array built in onClick is unpacked into these parameters,
     * and joinPoint goes unused here.
     */
    static final void onClick_aroundBody0(ConfRecordHelperImpl$8 _this, Dialog dialog, Button button, int index, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$8,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{_this, dialog, button, new Integer(index), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$8$PatchRedirect).isSupport) {
            return;
        }
        // Only the clicked dialog is handed to the helper for dismissal; recording state is not
        // touched, so declining leaves things as they were.
        _this.helper.dismissDialog(dialog);
    }

    ConfRecordHelperImpl$8(ConfRecordHelperImpl impl) {
        this.helper = impl;
        // helper is stored first so the redirect sees it; the redirect result does not change what
        // the constructor does.
        boolean isSupport = RedirectProxy.redirect("ConfRecordHelperImpl$8(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl)", new Object[]{this.helper}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$8$PatchRedirect).isSupport;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int index) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(index)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$8$PatchRedirect).isSupport) {
                // Builds the runtime join point from the static part with this as both this and
                // target, and index boxed as an Integer.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(index)});
                // Execution reaches onClick_aroundBody0 only through UiHook's around advice, which
                // receives the closure holding this, the arguments and the join point.
                UiHook.aspectOf().aroundJoinClickPoint(new ConfRecordHelperImpl$8$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(index), makeJP}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Throwables from the advice chain pass through untouched rather than being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
