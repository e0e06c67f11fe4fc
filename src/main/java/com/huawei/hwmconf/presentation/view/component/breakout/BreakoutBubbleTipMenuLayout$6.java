/*
 * Handles the confirm button of a dialog that asks the user to enter a given breakout room,
 * identified by the id and name captured at construction. The static initializer prepares the join
 * point static part. onClick routes the dialog, button, boxed index and a new join point through
 * UiHook.aroundJoinClickPoint as a closure. The click work in onClick_aroundBody0 logs the choice
 * and then, based on the current conference UI mode, either joins the sub conference from the main
 * conference or switches to it from elsewhere, and finally dismisses the dialog. Every method
 * returns early when its RedirectProxy result reports isSupport.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.app.Dialog;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiMode;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BreakoutBubbleTipMenuLayout$6 implements BaseDialogBuilder.OnDialogButtonClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Owning layout, kept for the listener's lifetime.
     */
    final BreakoutBubbleTipMenuLayout this$0;
    /**
     * Breakout id passed unchanged to joinSubConf or switchSubConf; which one is chosen depends
     * only on the UI mode at click time, not on this value.
     */
    final String val$breakoutId;
    /**
     * Breakout name, always passed together with the id in the same call.
     */
    final String val$breakoutName;

    BreakoutBubbleTipMenuLayout$6(BreakoutBubbleTipMenuLayout layout, String breakoutId, String breakoutName) {
        this.this$0 = layout;
        this.val$breakoutId = breakoutId;
        this.val$breakoutName = breakoutName;
        if (RedirectProxy.redirect("BreakoutBubbleTipMenuLayout$6(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout,java.lang.String,java.lang.String)", new Object[]{layout, breakoutId, breakoutName}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$6$PatchRedirect).isSupport) {
        }
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$6$PatchRedirect).isSupport) {
            return;
        }
        Factory factory = new Factory("BreakoutBubbleTipMenuLayout.java", BreakoutBubbleTipMenuLayout$6.class);
        // Describes onClick(Dialog, Button, int) as a method-execution with a void return, reused
        // for every click on this listener.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout$6", "android.app.Dialog:android.widget.Button:int", "dialog:button:index", "", "void"), 563);
    }

    static final void onClick_aroundBody0(BreakoutBubbleTipMenuLayout$6 breakoutBubbleTipMenuLayout$6, Dialog dialog, Button button, int index, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout$6,android.app.Dialog,android.widget.Button,int,org.aspectj.lang.JoinPoint)", new Object[]{breakoutBubbleTipMenuLayout$6, dialog, button, new Integer(index), joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$6$PatchRedirect).isSupport) {
            return;
        }
        // The log tag comes from BreakoutBubbleTipMenuLayout.access$000(), so these entries share
        // the layout's tag.
        HCLog.info(BreakoutBubbleTipMenuLayout.access$000(), "userclick join sub conf");
        // The UI mode is read when the button is pressed, not when the listener is built. For
        // example, a dialog created in the main conference but clicked after the mode has changed
        // takes the switchSubConf branch.
        if (ConfUiStrategyFactory.getCurrentConfUiMode() == ConfUiMode.MODE_MAIN_CONF) {
            BreakOutConfHelper.joinSubConf(breakoutBubbleTipMenuLayout$6.val$breakoutId, breakoutBubbleTipMenuLayout$6.val$breakoutName);
        } else {
            // Every mode other than MODE_MAIN_CONF lands here, including any mode that is not a
            // sub-conference one.
            BreakOutConfHelper.switchSubConf(breakoutBubbleTipMenuLayout$6.val$breakoutId, breakoutBubbleTipMenuLayout$6.val$breakoutName);
        }
        // Dismissal comes after the join or switch call; if that call throws, the dialog stays
        // open, and a null dialog fails only here, after the request is already made.
        dialog.dismiss();
    }

    static {
        // If this is skipped, ajc$tjp_0 stays null and Factory.makeJP receives null on every
        // click.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$6$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(Dialog dialog, Button button, int index) {
        try {
            if (RedirectProxy.redirect("onClick(android.app.Dialog,android.widget.Button,int)", new Object[]{dialog, button, new Integer(index)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$6$PatchRedirect).isSupport) {
                return;
            }
            UiHook aspectOf = UiHook.aspectOf();
            // Conversions.intObject boxes the index so the argument array holds only objects.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{dialog, button, Conversions.intObject(index)});
            // Argument order (listener, dialog, button, boxed index, join point) matches
            // onClick_aroundBody0, which reads the listener and dialog from it.
            aspectOf.aroundJoinClickPoint(new BreakoutBubbleTipMenuLayout$6$AjcClosure1(new Object[]{this, dialog, button, Conversions.intObject(index), makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrowing unchanged keeps the original exception type for callers instead of
            // wrapping it.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased generic cast cannot fail, so the original throwable always propagates and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
