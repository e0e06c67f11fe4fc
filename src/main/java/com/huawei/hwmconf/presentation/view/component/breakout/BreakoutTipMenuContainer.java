/*
 * A LinearLayout that holds exactly one BreakoutBubbleTipMenuLayout, built by the ConfUiStrategy
 * current at construction time. It forwards bubble tip refresh requests to that child. Both
 * constructors add the child, so the container is usable whether it comes from XML or from code.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class BreakoutTipMenuContainer extends LinearLayout {
    /**
     * Child built in addSubView; it stays null if the redirect check skips that method, which is
     * why refreshBubbleTip tests it.
     */
    private BreakoutBubbleTipMenuLayout breakoutBubbleTipMenuLayout;

    public BreakoutTipMenuContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!RedirectProxy.redirect("BreakoutTipMenuContainer(android.content.Context,android.util.AttributeSet)", new Object[]{context, attrs}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutTipMenuContainer$PatchRedirect).isSupport) {
            // Inflation from XML uses this two-argument constructor, so the child must be added
            // here as well as in the code-only constructor.
            addSubView(context);
        }
    }

    public BreakoutTipMenuContainer(Context context) {
        super(context);
        if (!RedirectProxy.redirect("BreakoutTipMenuContainer(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutTipMenuContainer$PatchRedirect).isSupport) {
            addSubView(context);
        }
    }

    private void addSubView(Context context) {
        if (!RedirectProxy.redirect("addSubView(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutTipMenuContainer$PatchRedirect).isSupport) {
            // The concrete layout comes from ConfUiStrategyFactory.getConfUiStrategy(), so the
            // strategy active at construction decides which menu layout this container shows.
            BreakoutBubbleTipMenuLayout menuLayout = ConfUiStrategyFactory.getConfUiStrategy().buildBreakoutBubbleTipMenuLayout(context);
            this.breakoutBubbleTipMenuLayout = menuLayout;
            addView(menuLayout);
        }
    }

    /**
     * Passes the audio flag, applet view height and tip top margin unchanged to the child, which
     * does the actual layout work.
     */
    public void refreshBubbleTip(boolean isAudio, int appletViewHeight, int tipViewTopMargin) {
        if (!RedirectProxy.redirect("refreshBubbleTip(boolean,int,int)", new Object[]{new Boolean(isAudio), new Integer(appletViewHeight), new Integer(tipViewTopMargin)}, this, RedirectController.com_huawei_hwmconf_presentation_view_component_breakout_BreakoutTipMenuContainer$PatchRedirect).isSupport) {
            BreakoutBubbleTipMenuLayout menuLayout = this.breakoutBubbleTipMenuLayout;
            // Does nothing when no child was created, instead of throwing.
            if (menuLayout != null) {
                menuLayout.refreshBubbleTip(isAudio, appletViewHeight, tipViewTopMargin);
            }
        }
    }
}
