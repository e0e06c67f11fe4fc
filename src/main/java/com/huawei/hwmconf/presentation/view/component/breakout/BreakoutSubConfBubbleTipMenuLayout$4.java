/*
 * Handles the cancel button of a dialog about inviting the host. It logs "click invite host
 * cancel" and closes the dialog through the enclosing BreakoutSubConfBubbleTipMenuLayout. Clicks
 * enter through onClick, which turns the call into an AspectJ join point and runs it under
 * UiHook's aroundJoinClickPoint advice. That advice reaches the body in onClick_aroundBody0. Every
 * method is guarded by RedirectProxy.redirect and skips its body when isSupport comes back true.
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

public class BreakoutSubConfBubbleTipMenuLayout$4 implements PrivilegeStrings.PrivilegeText {
    /**
     * Filled by ajc$preClinit during class initialisation; onClick reads it on every click to
     * build the runtime join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Outer layout that owns the dialog this listener dismisses.
     */
    final BreakoutSubConfBubbleTipMenuLayout this$0;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    BreakoutSubConfBubbleTipMenuLayout$4(BreakoutSubConfBubbleTipMenuLayout layout) {
        this.this$0 = layout;
        boolean isSupport = RedirectProxy.redirect("BreakoutSubConfBubbleTipMenuLayout$4(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout)", new Object[]{layout}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$4$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
            Factory factory = new Factory("BreakoutSubConfBubbleTipMenuLayout.java", BreakoutSubConfBubbleTipMenuLayout$4.class);
            // Builds the method-execution static part for this class's onClick(Dialog, Button,
            // int), which makeJP later combines with the per-click arguments.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout$4", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 336);
        }
    }

    static final void onClick_aroundBody0(BreakoutSubConfBubbleTipMenuLayout$4 listener, Dialog dialog, Button button, int which, JoinPoint point) {
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout$4,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{listener, dialog, button, new Integer(which), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
            HCLog.info(BreakoutSubConfBubbleTipMenuLayout.access$000(), "click invite host cancel");
            // Cancelling only dismisses the dialog; it makes no BreakOutConfHelper call, whereas
            // the confirming listener asks for help first.
            listener.this$0.disMissDialog();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // Keeps the join point setup in a separate static method, which the static initialiser
        // calls only after the redirect check returns isSupport false.
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int which) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(which)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
                // The click runs through the UI hook aspect, which calls onClick_aroundBody0
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(which)});
                UiHook hook = UiHook.aspectOf();
                Object[] closureArgs = {this, dialog, button, Conversions.intObject(which), point};
                // The advice receives the closure linked to the join point and calls
                // onClick_aroundBody0 with the array's listener, dialog, button, boxed index and
                // join point.
                hook.aroundJoinClickPoint(new BreakoutSubConfBubbleTipMenuLayout$4$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws without wrapping it, checked exceptions
            // included.
            throw rethrow$(throwable);
        }
    }

    /**
     * Generic sneaky rethrow: the cast to T is unchecked, so any Throwable passes through, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
