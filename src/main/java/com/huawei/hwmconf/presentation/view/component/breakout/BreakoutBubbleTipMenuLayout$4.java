/*
 * Handles a button press in a dialog that answers a breakout help request carried by an
 * AskHelpParam. The layout and the request are captured at construction, and the static
 * initializer prepares the join point static part used by onClick. onClick hands the dialog, the
 * button, the boxed index and a new join point to UiHook.aroundJoinClickPoint inside a closure.
 * The click work in onClick_aroundBody0 passes the layout and null to access$402, answers the
 * request with true through BreakOutConfHelper.doAnswerHelp, then calls access$500 on the layout.
 * Every method returns early when its RedirectProxy result reports isSupport.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BreakoutBubbleTipMenuLayout$4 implements BaseDialogBuilder.OnDialogButtonClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Owning layout; both static accessor calls in the click body target it.
     */
    final BreakoutBubbleTipMenuLayout this$0;
    /**
     * Help request captured at construction and passed unchanged to
     * BreakOutConfHelper.doAnswerHelp, so each listener answers only the request it was built
     * with.
     */
    final AskHelpParam val$askHelpParam;

    BreakoutBubbleTipMenuLayout$4(BreakoutBubbleTipMenuLayout layout, AskHelpParam askHelpParam) {
        this.this$0 = layout;
        this.val$askHelpParam = askHelpParam;
        if (RedirectProxy.redirect("BreakoutBubbleTipMenuLayout$4(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout,com.huawei.hwmsdk.model.param.AskHelpParam)", new Object[]{layout, askHelpParam}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
        }
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("BreakoutBubbleTipMenuLayout.java", BreakoutBubbleTipMenuLayout$4.class);
        // Describes onClick as a method-execution with parameters dialog, button and index of
        // types Dialog, Button and int, matching the signature the hook sees.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout$4", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 524);
    }

    static final void onClick_aroundBody0(BreakoutBubbleTipMenuLayout$4 breakoutBubbleTipMenuLayout$4, Dialog dialog, Button button, int index, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout$4,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{breakoutBubbleTipMenuLayout$4, dialog, button, new Integer(index), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
            return;
        }
        // access$402 with null runs before the answer is sent, and access$500 only after
        // doAnswerHelp returns; if doAnswerHelp throws, access$500 is not reached.
        BreakoutBubbleTipMenuLayout.access$402(breakoutBubbleTipMenuLayout$4.this$0, null);
        // The first argument is always true here; dialog, button and index are not read anywhere
        // in this body.
        BreakOutConfHelper.doAnswerHelp(true, breakoutBubbleTipMenuLayout$4.val$askHelpParam);
        BreakoutBubbleTipMenuLayout.access$500(breakoutBubbleTipMenuLayout$4.this$0);
    }

    static {
        // Skipping the static setup leaves ajc$tjp_0 null for every later Factory.makeJP call.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(Dialog dialog, Button button, int index) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(index)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$4$PatchRedirect).isSupport) {
                return;
            }
            UiHook aspectOf = UiHook.aspectOf();
            // The int index is boxed with Conversions.intObject so it can sit in the Object array
            // next to the dialog and button.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(index)});
            // Array order (listener, dialog, button, boxed index, join point) matches the
            // parameters of onClick_aroundBody0.
            aspectOf.aroundJoinClickPoint(new BreakoutBubbleTipMenuLayout$4$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(index), makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the hook pass out of onClick unwrapped, even though onClick
            // declares none.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast never fails, so the caller receives the original throwable itself.
        throw (T) thrown;
    }
}
