/*
 * Handles the confirming button of a dialog about inviting the host. It logs "click invite host",
 * calls BreakOutConfHelper.doAskHelp with false and then closes the dialog through the enclosing
 * layout. onClick does not run these steps directly. It creates an AspectJ join point and gives
 * UiHook's aroundJoinClickPoint a closure, and through that closure the advice runs
 * onClick_aroundBody0. Class initialisation prepares the join point's static part. Every method
 * body runs only when RedirectProxy.redirect reports isSupport as false.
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

public class BreakoutSubConfBubbleTipMenuLayout$5 implements PrivilegeStrings.PrivilegeText {
    /**
     * Static join point part set during class initialisation and reused for every click on any
     * instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Enclosing layout; onClick_aroundBody0 reaches its disMissDialog through the listener
     * argument rather than through this.
     */
    final BreakoutSubConfBubbleTipMenuLayout this$0;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    BreakoutSubConfBubbleTipMenuLayout$5(BreakoutSubConfBubbleTipMenuLayout layout) {
        this.this$0 = layout;
        boolean isSupport = RedirectProxy.redirect("BreakoutSubConfBubbleTipMenuLayout$5(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout)", new Object[]{layout}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$5$PatchRedirect).isSupport;
    }

    private static void ajc$preClinit() {
        if (!RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
            Factory factory = new Factory("BreakoutSubConfBubbleTipMenuLayout.java", BreakoutSubConfBubbleTipMenuLayout$5.class);
            // Registers onClick as a public method-execution join point of this class, with its
            // Dialog, Button and int parameters and void return.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout$5", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 344);
        }
    }

    static final void onClick_aroundBody0(BreakoutSubConfBubbleTipMenuLayout$5 listener, Dialog dialog, Button button, int which, JoinPoint point) {
        if (!RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutSubConfBubbleTipMenuLayout$5,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{listener, dialog, button, new Integer(which), point}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
            HCLog.info(BreakoutSubConfBubbleTipMenuLayout.access$000(), "click invite host");
            // doAskHelp is given false and runs before the dialog is dismissed, so an exception
            // from it leaves the dialog open.
            BreakOutConfHelper.doAskHelp(false);
            listener.this$0.disMissDialog();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // Only path to ajc$preClinit, reached from the static block when its redirect check does
        // not report isSupport.
        ajc$preClinit();
    }

    @Override // com.huawei.hwmcommonui.ui.popup.dialog.base.PrivilegeStrings.PrivilegeText
    public void onClick(Dialog dialog, Button button, int which) {
        try {
            if (!RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(which)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutSubConfBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
                // The click runs through the UI hook aspect, which calls onClick_aroundBody0
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(which)});
                UiHook hook = UiHook.aspectOf();
                Object[] closureArgs = {this, dialog, button, Conversions.intObject(which), point};
                // The five closure arguments match onClick_aroundBody0's parameters in order,
                // which lets the advice run the body after its own handling.
                hook.aroundJoinClickPoint(new BreakoutSubConfBubbleTipMenuLayout$5$AjcClosure1(closureArgs).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // Lets the original Throwable from the advice leave onClick unchanged instead of
            // wrapping it.
            throw rethrow$(throwable);
        }
    }

    /**
     * Always throws its argument; the unchecked cast to T removes the need to declare checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
