/*
 * Handles the confirm button of a cloud-recording prompt. A click passes through UiHook's click
 * advice, then asks the native conference control to start cloud recording. It then dismisses the
 * dialog, stores the confirmation in ConfRecordInfoCache and reports the action. The static join
 * point is built while the class initializes, before any onClick can pass it to Factory.makeJP.
 * Each method first asks RedirectProxy and skips its own body when that reports isSupport.
 */
package com.huawei.hwmconf.presentation.interactor;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmconf.presentation.cache.ConfRecordInfoCache;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfRecordHelperImpl$7 implements PrivilegeStrings.PrivilegeText {
    /**
     * Describes the onClick execution and is shared by all instances; it stays null until
     * ajc$preClinit runs from the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Owning helper, set once in the constructor; the click body reads its conference id and calls
     * its report method through it.
     */
    final ConfRecordHelperImpl helper;

    static {
        // The join point is set up here only when no redirect claims the static block; otherwise
        // ajc$tjp_0 is left for the redirect to supply.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$PatchRedirect).isSupport) {
            Factory factory = new Factory("ConfRecordHelperImpl.java", ConfRecordHelperImpl$7.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$7", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 613);
        }
    }

    /**
     * The click advice proceeds into this body; joinPoint is passed only to fit the closure's
     * argument order and is never read here.
     */
    static final void onClick_aroundBody0(ConfRecordHelperImpl$7 _this, Dialog dialog, Button button, int index, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$7,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{_this, dialog, button, new Integer(index), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$PatchRedirect).isSupport) {
            return;
        }
        // The start request only issues the call; its outcome arrives later through the
        // ConfRecordHelperImpl$7$1 callback, so the dialog closes without waiting for it.
        NativeSDK.getConfCtrlApi().requestStartCloudRecord(new SdkCallbackWrapper<>(new ConfRecordHelperImpl$7$1(_this)));
        dialog.dismiss();
        // The confirmation is stored in the cache singleton under the helper's current conference
        // id.
        ConfRecordInfoCache.getInstance().addRecordingNotifyConfirm(_this.helper.getConfId());
        _this.helper.reportRecordAction("request_cloud_record", "button_ok");
    }

    ConfRecordHelperImpl$7(ConfRecordHelperImpl impl) {
        this.helper = impl;
        // The helper is assigned before the redirect so the redirect receives it in its argument
        // array; the constructor finishes the same way whatever isSupport returns.
        boolean isSupport = RedirectProxy.redirect("ConfRecordHelperImpl$7(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl)", new Object[]{this.helper}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$PatchRedirect).isSupport;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int index) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(index)}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$PatchRedirect).isSupport) {
                // Conversions.intObject boxes index so the join point carries all three arguments
                // as objects.
                JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(index)});
                // The closure array holds this, the three arguments and the join point in the
                // order onClick_aroundBody0 expects; that body runs only if UiHook's around advice
                // proceeds.
                UiHook.aspectOf().aroundJoinClickPoint(new ConfRecordHelperImpl$7$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(index), makeJP}).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Any throwable from the advice or the body is rethrown unchanged, checked ones
            // included, even though onClick declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
