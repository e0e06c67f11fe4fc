/*
 * Handles a dialog button click by dismissing the dialog and recording a click labelled
 * close_forbidden_mobile_view_share_window through Foundation.getUTHandle(). onClick does not run
 * this work directly: it builds a JoinPoint from the static part prepared when the class
 * initialises, bundles this, dialog, button, boxed index and that JoinPoint into a closure, and
 * passes it to UiHook's aroundJoinClickPoint, with onClick_aroundBody0 holding the body.
 * RedirectProxy is consulted at the top of every method, and a patch reporting isSupport makes the
 * method return without running its own code.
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

public class ConfStateObserver$5 implements PrivilegeStrings.PrivilegeText {
    /**
     * Holds the static description of onClick's execution, filled once in ajc$preClinit and reused
     * for every click.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ ConfStateObserver this$0;

    // Static setup runs only when no hotfix patch takes it over
    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$5$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    ConfStateObserver$5(ConfStateObserver confStateObserver) {
        this.this$0 = confStateObserver;
        boolean isSupport = RedirectProxy.redirect("ConfStateObserver$5(com.huawei.hwmconf.presentation.presenter.ConfStateObserver)", new Object[]{this.this$0}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$5$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$5$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("ConfStateObserver.java", ConfStateObserver$5.class);
        // The parameter types and names are colon-separated in the same order, so dialog maps to
        // Dialog, button to Button and index to int.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.presenter.ConfStateObserver$5", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 930);
    }

    /**
     * Takes the handler as an explicit first argument because it is static; button and index are
     * unused, only dialog matters.
     */
    static final /* synthetic */ void onClick_aroundBody0(ConfStateObserver$5 confStateObserver$5, Dialog dialog, Button button, int i, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.presenter.ConfStateObserver$5,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{confStateObserver$5, dialog, button, new Integer(i), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$5$PatchRedirect).isSupport) {
            return;
        }
        // The dialog is dismissed before the click is recorded, so a failure in recording cannot
        // leave it open.
        dialog.dismiss();
        Foundation.getUTHandle().addUTUiUserClick("", "close_forbidden_mobile_view_share_window", null);
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(Dialog dialog, Button button, int i) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(i)}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$5$PatchRedirect).isSupport) {
                return;
            }
            // A new JoinPoint is made per click, combining the shared static part with this
            // click's arguments.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(i)});
            UiHook hook = UiHook.aspectOf();
            Object[] closureArgs = {this, dialog, button, Conversions.intObject(i), makeJP};
            hook.aroundJoinClickPoint(new ConfStateObserver$5$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Lets any Throwable from the advice leave onClick unchanged even though onClick
            // declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
