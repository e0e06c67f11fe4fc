/*
 * Handles one dialog button by logging "userclick later" and closing the dialog through the
 * enclosing BreakoutSubConfBubbleTipMenuLayout. The public onClick does not act itself. It builds
 * an AspectJ join point from the static part prepared at class initialisation and hands a closure
 * to the UiHook aspect's aroundJoinClickPoint. onClick_aroundBody0 holds the real work. Every
 * method first calls RedirectProxy.redirect and runs its own body only when the returned isSupport
 * flag is false.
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

public class BreakoutSubConfBubbleTipMenuLayout$2 implements PrivilegeStrings.PrivilegeText {
    /**
     * Static description of the onClick execution, set once by ajc$preClinit during class
     * initialisation and read on every click; it stays unset if the redirect check skips that
     * setup.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Enclosing layout whose disMissDialog closes the dialog after the click.
     */
    final BreakoutSubConfBubbleTipMenuLayout this$0;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$2$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    BreakoutSubConfBubbleTipMenuLayout$2(BreakoutSubConfBubbleTipMenuLayout layout) {
        this.this$0 = layout;
        boolean isSupport = RedirectProxy.redirect("BreakoutSubConfBubbleTipMenuLayout$2(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout)", new Object[]{layout}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$2$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$2$PatchRedirect).isSupport) {
            Factory factory = new Factory("BreakoutSubConfBubbleTipMenuLayout.java", BreakoutSubConfBubbleTipMenuLayout$2.class);
            // Describes this class's public void onClick(Dialog, Button, int) as a
            // method-execution join point, which Factory.makeJP later pairs with the runtime
            // arguments of each click.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout$2", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 252);
        }
    }

    static final void onClick_aroundBody0(BreakoutSubConfBubbleTipMenuLayout$2 listener, Dialog dialog, Button button, int which, JoinPoint point) {
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout$2,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{listener, dialog, button, new Integer(which), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$2$PatchRedirect).isSupport) {
            HCLog.info(BreakoutSubConfBubbleTipMenuLayout.access$000(), "userclick later");
            // Only closes the dialog; unlike the listeners that call BreakOutConfHelper, this
            // button starts no breakout action.
            listener.this$0.disMissDialog();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int which) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(which)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$2$PatchRedirect).isSupport) {
                // The click runs through the UI hook aspect, which calls onClick_aroundBody0
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(which)});
                UiHook hook = UiHook.aspectOf();
                Object[] closureArgs = {this, dialog, button, Conversions.intObject(which), point};
                // The array holds this listener, the three click arguments (the int boxed by
                // Conversions.intObject) and the join point, in the order onClick_aroundBody0
                // takes them; reordering it would misalign those parameters when the advice runs
                // the body.
                hook.aroundJoinClickPoint(new BreakoutSubConfBubbleTipMenuLayout$2$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Any Throwable from the advice leaves onClick as it was thrown, so checked exceptions
            // are not wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Throws its argument under an unchecked generic type, so a checked Throwable can escape a
     * method that declares none; it never returns, and the RuntimeException return type only lets
     * callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
