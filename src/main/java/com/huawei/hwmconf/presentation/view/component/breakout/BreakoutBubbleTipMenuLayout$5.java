/*
 * Handles a dialog button press for a breakout help-request tip, then switches the tip mode that
 * fits the kind of layout that owns the dialog. The static initializer prepares the join point
 * static part, and onClick sends the dialog, the button, the boxed index and a new join point
 * through UiHook.aroundJoinClickPoint as a closure. The click work in onClick_aroundBody0 passes
 * the layout and null to access$402, calls access$500, and then picks a main-conference or
 * sub-conference tip mode by testing the layout's runtime type. Every method stops early when its
 * RedirectProxy result reports isSupport.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BreakoutBubbleTipMenuLayout$5 implements BaseDialogBuilder.OnDialogButtonClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Owning layout; its runtime class decides which tip mode the click body selects.
     */
    final BreakoutBubbleTipMenuLayout this$0;

    BreakoutBubbleTipMenuLayout$5(BreakoutBubbleTipMenuLayout layout) {
        this.this$0 = layout;
        if (RedirectProxy.redirect("BreakoutBubbleTipMenuLayout$5(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout)", new Object[]{layout}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
        }
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("BreakoutBubbleTipMenuLayout.java", BreakoutBubbleTipMenuLayout$5.class);
        // Same method-execution description as the other dialog listeners: onClick(Dialog, Button,
        // int) with a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout$5", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 510);
    }

    static final void onClick_aroundBody0(BreakoutBubbleTipMenuLayout$5 breakoutBubbleTipMenuLayout$5, Dialog dialog, Button button, int index, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout$5,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{breakoutBubbleTipMenuLayout$5, dialog, button, new Integer(index), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
            return;
        }
        // Both accessor calls always run, in this order, before any tip mode is switched.
        BreakoutBubbleTipMenuLayout.access$402(breakoutBubbleTipMenuLayout$5.this$0, null);
        BreakoutBubbleTipMenuLayout.access$500(breakoutBubbleTipMenuLayout$5.this$0);
        // Only a BreakoutMainConfBubbleTipMenuLayout takes the main branch; any other layout,
        // including a plain BreakoutBubbleTipMenuLayout or a BreakoutSubConfBubbleTipMenuLayout,
        // falls to the sub-conference branch. For example, a sub-conference layout leads to
        // MODE_SUB_HOST_HAS_HELP_REQ_TIP.
        if (breakoutBubbleTipMenuLayout$5.this$0 instanceof BreakoutMainConfBubbleTipMenuLayout) {
            // The main mode is set through BreakOutConfHelper, not on the layout itself.
            BreakOutConfHelper.switchMainConfTipMode(BreakoutMainConfBubbleTipMenuLayout.BreakoutMainConfTipMode.MODE_HOST_HAS_HELP_REQ_TIP);
        } else {
            // The dialog, button and index are not read, so every button wired to this listener
            // gives the same result.
            BreakOutConfHelper.switchSubConfTipMode(BreakoutSubConfBubbleTipMenuLayout.BreakoutSubConfTipMode.MODE_SUB_HOST_HAS_HELP_REQ_TIP);
        }
    }

    static {
        // Without this setup ajc$tjp_0 stays null, and onClick still builds its join point from
        // it.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(Dialog dialog, Button button, int index) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(index)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$5$PatchRedirect).isSupport) {
                return;
            }
            UiHook aspectOf = UiHook.aspectOf();
            // The index is boxed with Conversions.intObject so it fits the Object argument array.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(index)});
            // Array order (listener, dialog, button, boxed index, join point) must match
            // onClick_aroundBody0's parameters.
            aspectOf.aroundJoinClickPoint(new BreakoutBubbleTipMenuLayout$5$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(index), makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The throwable is rethrown as the same object, so callers see the hook's original
            // exception type.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this unchecked cast never throws and the method never returns normally.
        throw (T) thrown;
    }
}
