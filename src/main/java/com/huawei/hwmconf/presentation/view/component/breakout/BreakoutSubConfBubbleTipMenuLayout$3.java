/*
 * Handles one dialog button by logging "userclick back to main conf", asking BreakOutConfHelper to
 * return to the main conference and then closing the dialog through the enclosing layout. The
 * public onClick wraps the call in an AspectJ join point and passes a closure to
 * UiHook.aspectOf().aroundJoinClickPoint. The advice then reaches onClick_aroundBody0, where the
 * actions run. The static part used for the join point is built once during class initialisation.
 * Each method runs its body only when RedirectProxy.redirect reports isSupport as false.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BreakoutSubConfBubbleTipMenuLayout$3 implements PrivilegeStrings.PrivilegeText {
    /**
     * Join point static part shared by all clicks on instances of this class; class initialisation
     * must set it before onClick builds a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final BreakoutSubConfBubbleTipMenuLayout this$0;

    static {
        // Class initialisation reaches ajc$preClinit only through this redirect check and
        // staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    BreakoutSubConfBubbleTipMenuLayout$3(BreakoutSubConfBubbleTipMenuLayout layout) {
        this.this$0 = layout;
        boolean isSupport = RedirectProxy.redirect("BreakoutSubConfBubbleTipMenuLayout$3(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout)", new Object[]{layout}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$3$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
            Factory factory = new Factory("BreakoutSubConfBubbleTipMenuLayout.java", BreakoutSubConfBubbleTipMenuLayout$3.class);
            // Records onClick's modifiers, declaring class, parameter types and names, and void
            // return, so the join point handed to UiHook describes this listener's click method.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout$3", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 260);
        }
    }

    static final void onClick_aroundBody0(BreakoutSubConfBubbleTipMenuLayout$3 listener, Dialog dialog, Button button, int which, JoinPoint point) {
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout$3,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{listener, dialog, button, new Integer(which), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
            HCLog.info(BreakoutSubConfBubbleTipMenuLayout.access$000(), "userclick back to main conf");
            // backToMainConf is called before disMissDialog, so it runs while the dialog is still
            // open; if it throws, the dismissal below is never reached.
            BreakOutConfHelper.backToMainConf();
            listener.this$0.disMissDialog();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int which) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(which)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
                // The click runs through the UI hook aspect, which calls onClick_aroundBody0
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(which)});
                UiHook hook = UiHook.aspectOf();
                Object[] closureArgs = {this, dialog, button, Conversions.intObject(which), point};
                // The closure carries this listener, the dialog, the button, the boxed index and
                // the join point, which are the five parameters onClick_aroundBody0 expects.
                hook.aroundJoinClickPoint(new BreakoutSubConfBubbleTipMenuLayout$3$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Catching Throwable and handing it to rethrow$ passes every failure on unchanged,
            // including checked ones that onClick does not declare.
            throw rethrow$(throwable);
        }
    }

    /**
     * Uses an unchecked cast to a type parameter so the compiler accepts throwing any Throwable;
     * the method always throws and never yields its declared RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
