/*
 * Runs a click on a view inside a BreakoutBubbleTipMenuLayout through UiHook's click hook rather
 * than doing the work inline. The static initializer, when not redirected, builds the join point
 * static part that onClick needs. onClick then packs the listener, the clicked view and a new join
 * point into a closure for UiHook.aroundJoinClickPoint. The click work in onClick_aroundBody0
 * calls the layout's showTips(false) and then onClickMenu. Each method first asks RedirectProxy
 * and returns early when the result reports isSupport.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.view.View;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BreakoutBubbleTipMenuLayout$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Owning layout, set once in the constructor and read only by onClick_aroundBody0; being
     * final, one listener always acts on the same layout.
     */
    final BreakoutBubbleTipMenuLayout layout;

    BreakoutBubbleTipMenuLayout$3(BreakoutBubbleTipMenuLayout layout) {
        this.layout = layout;
        if (RedirectProxy.redirect("BreakoutBubbleTipMenuLayout$3(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout)", new Object[]{layout}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
        }
    }

    private static void ajc$preClinit() {
        if (RedirectProxy.redirect("ajc$preClinit()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
            return;
        }
        // Builds the static part that describes onClick(View) as a method-execution with one View
        // parameter named v and a void return; onClick reuses it for every click.
        Factory factory = new Factory("BreakoutBubbleTipMenuLayout.java", BreakoutBubbleTipMenuLayout$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout$3", "android.view.View", "v", "", "void"), 288);
    }

    static final void onClick_aroundBody0(BreakoutBubbleTipMenuLayout$3 breakoutBubbleTipMenuLayout$3, View v, JoinPoint joinPoint) {
        if (RedirectProxy.redirect("onClick_aroundBody0(com.huawei.hwmconf.presentation.view.component.breakout.BreakoutBubbleTipMenuLayout$3,android.view.View,org.aspectj.lang.JoinPoint)", new Object[]{breakoutBubbleTipMenuLayout$3, v, joinPoint}, null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
            return;
        }
        // Both calls go to the same held layout, and showTips(false) always runs before
        // onClickMenu; the view and join point parameters are not read here.
        breakoutBubbleTipMenuLayout$3.layout.showTips(false);
        breakoutBubbleTipMenuLayout$3.layout.onClickMenu();
    }

    static {
        // The static part is built only when the redirect result does not report isSupport;
        // otherwise ajc$tjp_0 stays null and every later click passes null to Factory.makeJP.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutBubbleTipMenuLayout$3$PatchRedirect).isSupport) {
                return;
            }
            UiHook aspectOf = UiHook.aspectOf();
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The array order (listener, view, join point) matches the parameters of
            // onClick_aroundBody0.
            aspectOf.aroundJoinClickPoint(new BreakoutBubbleTipMenuLayout$3$AjcClosure1(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the hook, checked or not, leaves onClick as the same object
            // without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails; the original throwable is
        // thrown and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
