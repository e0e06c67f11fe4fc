/*
 * Builds overlay layout parameters for the control pad float window, pinned to the left edge and
 * centred vertically. create derives y from the screen height, the status bar height and the
 * view's height. It then calls generateFloatingWindowParams with START|TOP gravity and x fixed at
 * 0.
 */
package com.huawei.hwmconf.presentation.view.floatwindow.factory;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.view.floatwindow.ControlPadFloatWindowView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * 控制面板
 */
public class ControlPadFloatWindowParamFactory extends FloatWindowParamFactory<ControlPadFloatWindowView> {
    public ControlPadFloatWindowParamFactory(ControlPadFloatWindowView floatWindowView) {
        super(floatWindowView);
        RedirectProxy.redirect(
            "ControlPadFloatWindowParamFactory(com.huawei.hwmconf.presentation.view.floatwindow.ControlPadFloatWindowView)",
            new Object[]{floatWindowView}, this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_ControlPadFloatWindowParamFactory$PatchRedirect);
    }

    @Override
    public WindowManager.LayoutParams create(Context context) {
        // A redirect result with isSupport set replaces the computed params entirely.
        RedirectProxy.Result result = RedirectProxy.redirect("create(android.content.Context)", new Object[]{context},
            this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_ControlPadFloatWindowParamFactory$PatchRedirect);
        if (result.isSupport) {
            return (WindowManager.LayoutParams) result.result;
        }
        // 计算悬浮窗口的坐标
        int screenHeight = LayoutUtil.getScreenHeight(Utils.getApp());
        int statusBarHeight = LayoutUtil.getStatusBarHeight(Utils.getApp());
        // y centres the view in the height left below the status bar: 2340 - 80 - 500 = 1760,
        // halved to 880. Integer division drops an odd pixel, and a view taller than that space
        // gives a negative y.
        return generateFloatingWindowParams(context, floatWindowView, Gravity.START | Gravity.TOP,
            0, (screenHeight - statusBarHeight - floatWindowView.getViewHeight()) / 2);
    }

    @CallSuper
    public WindowManager.LayoutParams hotfixCallSuper__create(Context context) {
        // the superclass declares create as abstract
        throw new AbstractMethodError();
    }
}
