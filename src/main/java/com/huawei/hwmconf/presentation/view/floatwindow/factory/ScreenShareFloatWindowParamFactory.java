/*
 * Builds overlay layout parameters for the whiteboard and screen share float window, near the
 * bottom left. create reads the orientation, the real window height, margin resources and the
 * navigation bar state. From these it derives a y that keeps the view above a bottom margin and
 * any bottom navigation bar, then passes it with START|TOP gravity to
 * generateFloatingWindowParams.
 */
package com.huawei.hwmconf.presentation.view.floatwindow.factory;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.view.floatwindow.ScreenShareFloatWindowView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * 白板共享/屏幕共享
 */
public class ScreenShareFloatWindowParamFactory extends FloatWindowParamFactory<ScreenShareFloatWindowView> {
    public ScreenShareFloatWindowParamFactory(ScreenShareFloatWindowView floatWindowView) {
        super(floatWindowView);
        RedirectProxy.redirect(
            "ScreenShareFloatWindowParamFactory(com.huawei.hwmconf.presentation.view.floatwindow.ScreenShareFloatWindowView)",
            new Object[]{floatWindowView}, this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_ScreenShareFloatWindowParamFactory$PatchRedirect);
    }

    @Override
    public WindowManager.LayoutParams create(Context context) {
        // A redirect result with isSupport set is returned in place of the computed params.
        RedirectProxy.Result result = RedirectProxy.redirect("create(android.content.Context)", new Object[]{context},
            this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_ScreenShareFloatWindowParamFactory$PatchRedirect);
        if (result.isSupport) {
            return (WindowManager.LayoutParams) result.result;
        }
        // 计算悬浮窗口的坐标
        boolean isLand = Utils.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Despite its name, screenWidth holds the real window height and is the vertical extent
        // that y is measured up from.
        int screenWidth = LayoutUtil.getRealWindowHeight(context);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_8);
        int marginBottom;
        if (isLand) {
            marginBottom = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_140);
        } else {
            marginBottom = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_168);
        }
        int statusBarHeight;
        // statusBarHeight here holds the navigation bar height, counted only when that bar is
        // shown and sits at the bottom; in landscape the next check sets it back to 0.
        if (LayoutUtil.isNavigationBarShow(context) && LayoutUtil.isNavigationBarOnBottom(context)) {
            statusBarHeight = LayoutUtil.getNavigationBarHeight(context);
        } else {
            statusBarHeight = 0;
        }
        if (isLand) {
            statusBarHeight = 0;
        }
        int horizonMargin =  margin;
        // When the view's show button is visible, x drops to 0, so the window touches the left
        // edge instead of sitting one margin in.
        if (floatWindowView.isShowBtnVisible()) {
            horizonMargin = 0;
        }
        // Example in portrait: a 2340 window height, a 500 bottom margin, a 400 view height and a
        // 120 bottom navigation bar give y = 2340 - 500 - 400 - 120 = 1320.
        return generateFloatingWindowParams(context, floatWindowView, Gravity.START | Gravity.TOP,
            horizonMargin, screenWidth - marginBottom - floatWindowView.mViewHeight - statusBarHeight);
    }

    @CallSuper
    public WindowManager.LayoutParams hotfixCallSuper__create(Context context) {
        // the superclass declares create as abstract
        throw new AbstractMethodError();
    }
}
