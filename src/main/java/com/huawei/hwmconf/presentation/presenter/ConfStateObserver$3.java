/*
 * Handles a dialog button click by dismissing the dialog and recording the click through
 * Foundation.getUTHandle() with the labels ShareTypeSelect and swindle_warn_know. onClick builds a
 * JoinPoint from the static part set up during class initialisation and passes it, with this,
 * dialog, button and index, in a closure to UiHook's aroundJoinClickPoint, and onClick_aroundBody0
 * carries the actual work. Every method returns early when RedirectProxy reports that a hotfix
 * patch handled the call.
 */
package com.huawei.hwmconf.presentation.presenter;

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

public class ConfStateObserver$3 implements PrivilegeStrings.PrivilegeText {
    /**
     * Set once by ajc$preClinit during class initialisation and read on each click.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ ConfStateObserver this$0;

    // Static setup runs only when no hotfix patch takes it over
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$3$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfStateObserver$3(ConfStateObserver confStateObserver) {
        this.this$0 = confStateObserver;
        boolean isSupport = RedirectProxy.redirect("ConfStateObserver$3(com.huawei.hwmconf.presentation.presenter.ConfStateObserver)", new Object[]{this.this$0}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$3$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$3$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("ConfStateObserver.java", ConfStateObserver$3.class);
        // Records onClick as a public method of this class with parameters Dialog, Button and int
        // named dialog, button and index, returning void.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.presenter.ConfStateObserver$3", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 611);
    }

    static final /* synthetic */ void onClick_aroundBody0(ConfStateObserver$3 confStateObserver$3, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfStateObserver$3,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{confStateObserver$3, dialog, button, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$3$PatchRedirect).isSupport) {
            return;
        }
        // Dismissal comes before the click record, so the dialog is already closed if recording
        // throws; a null dialog would throw before anything is recorded.
        dialog.dismiss();
        // The third argument is always null here; button and index play no part in what is
        // recorded.
        Foundation.getUTHandle().addUTUiUserClick("ShareTypeSelect", "swindle_warn_know", null);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$3$PatchRedirect).isSupport) {
                return;
            }
            // Conversions.intObject boxes index so it can sit in the Object arrays for both the
            // JoinPoint and the closure.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)});
            UiHook hook = UiHook.aspectOf();
            Object[] closureArgs = {this, dialog, button, Conversions.intObject(i), makeJP};
            hook.aroundJoinClickPoint(new ConfStateObserver$3$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows whatever the advice throws, checked exceptions included, without wrapping.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
