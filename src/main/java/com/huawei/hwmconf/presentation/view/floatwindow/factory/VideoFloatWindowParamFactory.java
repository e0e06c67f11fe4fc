/*
 * Builds overlay layout parameters for the video float window. create computes a default top-right
 * x and y from the screen width, a margin, a top margin and the status bar height. It then reads
 * stored x and y from preferences, passing those defaults to the read, and hands the results to
 * generateFloatingWindowParams with START|TOP gravity.
 */
package com.huawei.hwmconf.presentation.view.floatwindow.factory;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.view.floatwindow.VideoFloatWindowView;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

/**
 * 纯视频
 */
public class VideoFloatWindowParamFactory extends FloatWindowParamFactory<VideoFloatWindowView> {
    public VideoFloatWindowParamFactory(VideoFloatWindowView floatWindowView) {
        super(floatWindowView);
        RedirectProxy.redirect(
            "VideoFloatWindowParamFactory(com.huawei.hwmconf.presentation.view.floatwindow.VideoFloatWindowView)",
            new Object[]{floatWindowView}, this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_VideoFloatWindowParamFactory$PatchRedirect);
    }

    @Override
    public WindowManager.LayoutParams create(Context context) {
        // A redirect result with isSupport set is returned in place of the stored or default
        // position.
        RedirectProxy.Result result = RedirectProxy.redirect("create(android.content.Context)", new Object[]{context},
            this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_VideoFloatWindowParamFactory$PatchRedirect);
        if (result.isSupport) {
            return (WindowManager.LayoutParams) result.result;
        }
        // 计算悬浮窗口的坐标
        int screenWidth = LayoutUtil.getScreenWidth(Utils.getApp());
        int margin = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_10);
        int marginTop = context.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_78);
        int statusBarHeight = LayoutUtil.getStatusBarHeight(Utils.getApp());
        // The computed right-aligned x is the default argument to the read; the value returned is
        // used unchanged, with no check here against the current screen width or view size.
        int initialX = PreferenceUtils.read("mjet_preferences", "floating_window_initial_x",
            screenWidth - margin - floatWindowView.getViewWidth(), context);
        // Default y is marginTop minus the status bar height, for example 230 - 80 = 150 px; as
        // with x, the read value goes straight into the params.
        int initialY = PreferenceUtils.read("mjet_preferences", "floating_window_initial_y",
            marginTop - statusBarHeight, context);
        return generateFloatingWindowParams(context, floatWindowView, Gravity.START | Gravity.TOP,
            initialX, initialY);
    }

    @CallSuper
    public WindowManager.LayoutParams hotfixCallSuper__create(Context context) {
        // the superclass declares create as abstract
        throw new AbstractMethodError();
    }
}
