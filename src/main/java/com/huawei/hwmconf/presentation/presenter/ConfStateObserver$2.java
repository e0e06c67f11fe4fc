/*
 * Handles a dialog button click by logging that the callee cannot take part in an encrypted
 * conference and asking the native SDK to end the conference, with ConfStateObserver$2$1 receiving
 * the outcome. The click is routed through UiHook: onClick builds a JoinPoint from the static part
 * prepared at class initialisation, packs it with this, dialog, button and index into a closure
 * for aroundJoinClickPoint, while onClick_aroundBody0 holds the click's own work. Every method
 * first consults RedirectProxy and returns early when a hotfix patch reports isSupport.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ConfStateObserver$2 implements PrivilegeStrings.PrivilegeText {
    /**
     * Describes onClick's execution; ajc$preClinit fills it once during class initialisation, and
     * every click reads it to build its JoinPoint.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ ConfStateObserver this$0;

    // Static setup runs only when no hotfix patch takes it over
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfStateObserver$2(ConfStateObserver confStateObserver) {
        this.this$0 = confStateObserver;
        boolean isSupport = RedirectProxy.redirect("ConfStateObserver$2(com.huawei.hwmconf.presentation.presenter.ConfStateObserver)", new Object[]{this.this$0}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("ConfStateObserver.java", ConfStateObserver$2.class);
        // The signature string gives modifier 1 (public), the colon-separated parameter types and
        // names in matching order, and void as the return type.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.presenter.ConfStateObserver$2", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 129);
    }

    /**
     * Static form of the click body that takes the handler explicitly; dialog, button and index
     * are ignored, and unlike the other dialog handlers here it does not dismiss the dialog.
     */
    static final /* synthetic */ void onClick_aroundBody0(ConfStateObserver$2 confStateObserver$2, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfStateObserver$2,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{confStateObserver$2, dialog, button, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$PatchRedirect).isSupport) {
            return;
        }
        HCLog.info(ConfStateObserver.access$100(), "callee do not support encrypt conf, conf will be end");
        // Each click sends a fresh ConfStateObserver$2$1 callback, so repeated clicks issue
        // repeated endConf requests.
        NativeSDK.getConfCtrlApi().endConf(new ConfStateObserver$2$1(confStateObserver$2));
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$PatchRedirect).isSupport) {
                return;
            }
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)});
            UiHook hook = UiHook.aspectOf();
            Object[] closureArgs = {this, dialog, button, Conversions.intObject(i), makeJP};
            hook.aroundJoinClickPoint(new ConfStateObserver$2$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casting to the inferred type parameter lets a checked Throwable escape without a throws
     * clause; the declared RuntimeException is never returned, it only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
