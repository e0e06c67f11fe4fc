/*
 * Builds overlay window layout parameters for the audio-only float window, near the top right of
 * the screen. create works out x and y from the screen width, the status bar height and two
 * dimension resources. It then passes them, with the view, to generateFloatingWindowParams, which
 * sets size, type and flags.
 */
package com.huawei.hwmconf.presentation.view.floatwindow.factory;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.view.floatwindow.AudioFloatWindowView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * 纯音频
 */
public class AudioFloatWindowParamFactory extends FloatWindowParamFactory<AudioFloatWindowView> {
    /**
     * super stores the view before the redirect call, and this constructor ignores the redirect's
     * result.
     */
    public AudioFloatWindowParamFactory(AudioFloatWindowView floatWindowView) {
        super(floatWindowView);
        RedirectProxy.redirect(
            "AudioFloatWindowParamFactory(com.huawei.hwmconf.presentation.view.floatwindow.AudioFloatWindowView)",
            new Object[]{floatWindowView}, this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_AudioFloatWindowParamFactory$PatchRedirect);
    }

    @Override
    public WindowManager.LayoutParams create(Context context) {
        // When the redirect reports isSupport, its result is returned as the params and none of
        // the placement below runs.
        RedirectProxy.Result result = RedirectProxy.redirect("create(android.content.Context)", new Object[]{context},
            this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_AudioFloatWindowParamFactory$PatchRedirect);
        if (result.isSupport) {
            return (WindowManager.LayoutParams) result.result;
        }
        // 计算悬浮窗口的坐标
        int screenWidth = LayoutUtil.getScreenWidth(Utils.getApp());
        // x puts the window's right edge one margin in from the screen edge: a 1080 px screen, a
        // 30 px margin and a 200 px view give x = 1080 - 30 - 200 = 850.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_10);
        int marginTop = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_84);
        // y is marginTop minus this height, so y goes negative if the status bar is taller than
        // marginTop.
        int statusBarHeight = LayoutUtil.getStatusBarHeight(Utils.getApp());
        return generateFloatingWindowParams(context, floatWindowView, Gravity.START | Gravity.TOP,
            screenWidth - margin - floatWindowView.getViewWidth(), marginTop - statusBarHeight);
    }

    @CallSuper
    public WindowManager.LayoutParams hotfixCallSuper__create(Context context) {
        // the superclass declares create as abstract
        throw new AbstractMethodError();
    }
}
