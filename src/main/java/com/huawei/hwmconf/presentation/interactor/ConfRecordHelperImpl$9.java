/*
 * Handles the button that confirms stopping cloud recording. Once UiHook's click advice proceeds,
 * the owning helper dismisses the dialog and is then told to stop recording with
 * CloudRecordType.CLOUD_RECORD_STOP. The static join point is built while the class initializes,
 * so it exists before the first click. Every method returns early when RedirectProxy reports
 * isSupport.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfRecordHelperImpl$9 implements PrivilegeStrings.PrivilegeText {
    /**
     * Shared static description of the onClick execution; assigned in ajc$preClinit and read by
     * every onClick call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Helper that closes the dialog and performs the stop request.
     */
    final ConfRecordHelperImpl helper;

    static {
        // If a redirect reports support for the static block, ajc$preClinit is not run from here.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$9$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$9$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfRecordHelperImpl.java", ConfRecordHelperImpl$9.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$9", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 732);
        }
    }

    /**
     * Body reached once UiHook's advice proceeds; joinPoint is carried along but not read.
     */
    static final void onClick_aroundBody0(ConfRecordHelperImpl$9 _this, Dialog dialog, Button button, int index, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$9,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{_this, dialog, button, new Integer(index), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$9$PatchRedirect).isSupport) {
            return;
        }
        // The dialog is closed before the stop request, so the prompt is already gone even if
        // stopCloudRecord throws.
        _this.helper.dismissDialog(dialog);
        // CLOUD_RECORD_STOP is the only stop type this handler ever passes.
        _this.helper.handleOperateCloudRecord(CloudRecordType.CLOUD_RECORD_STOP);
    }

    ConfRecordHelperImpl$9(ConfRecordHelperImpl impl) {
        this.helper = impl;
        // The redirect is handed the already assigned helper; its isSupport result is not acted
        // on.
        boolean isSupport = RedirectProxy.redirect("ConfRecordHelperImpl$9(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl)", new Object[]{this.helper}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$9$PatchRedirect).isSupport;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int index) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(index)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$9$PatchRedirect).isSupport) {
                // Static part plus this and the boxed arguments make up the join point passed to
                // the advice.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(index)});
                // The advice gets a closure holding this, dialog, button, boxed index and the join
                // point, in the order the body expects.
                UiHook.aspectOf().aroundJoinClickPoint(new ConfRecordHelperImpl$9$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(index), makeJP}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Rethrows whatever the advice or body throws, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
