/*
 * Holds the float window view shared with each subclass and turns a gravity and an x/y offset into
 * WindowManager.LayoutParams for an overlay window. Each subclass's create computes its own
 * position and calls generateFloatingWindowParams. That method picks the window type by Android
 * version and ROM, sets the pixel format and focus flags, and sizes the window from getViewWidth
 * and getViewHeight.
 */
package com.huawei.hwmconf.presentation.view.floatwindow.factory;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowInterface;
import com.huawei.hwmfoundation.utils.rom.RomUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * FloatWindowParamFactory抽象类
 */
public abstract class FloatWindowParamFactory<T> {
    /**
     * Set once by the constructor and read by the subclasses' create methods; subclasses pass it
     * as the FloatWindowInterface argument, so their view types implement that interface.
     */
    protected T floatWindowView;

    public FloatWindowParamFactory(T floatWindowView) {
        // If the redirect reports isSupport, the constructor returns before storing the view, and
        // floatWindowView stays null for create.
        if (RedirectProxy.redirect("FloatWindowParamFactory(java.lang.Object)", new Object[]{floatWindowView}, this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_FloatWindowParamFactory$PatchRedirect).isSupport) {
            return;
        }
        this.floatWindowView = floatWindowView;
    }

    protected WindowManager.LayoutParams generateFloatingWindowParams(Context ctx,
        FloatWindowInterface floatWindowView, int locGravity, int locX, int locY) {
        RedirectProxy.Result result = RedirectProxy.redirect(
            "generateFloatingWindowParams(android.content.Context,com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowInterface,int,int,int)",
            new Object[]{ctx, floatWindowView, new Integer(locGravity), new Integer(locX), new Integer(locY)}, this,
            RedirectController.com_huawei_hwmconf_presentation_view_floatwindow_factory_FloatWindowParamFactory$PatchRedirect);
        if (result.isSupport) {
            return (WindowManager.LayoutParams) result.result;
        }
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        wmParams.packageName = ctx.getPackageName();
        // Type by SDK level: 26 and up gets TYPE_APPLICATION_OVERLAY, 24 and 25 get TYPE_PHONE,
        // and 23 and below get TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // 小于android8，并且大于23
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        // Runs after the version switch and can override it: on SDK 24, a ROM for which
        // checkIsMiuiRom is false ends with TYPE_TOAST, while one where it is true keeps
        // TYPE_PHONE; SDK 25 and up are untouched.
        if (!RomUtils.checkIsMiuiRom() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        wmParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE keeps key input with the app behind, and FLAG_NOT_TOUCH_MODAL passes
        // touches outside the window to the windows beneath it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        wmParams.gravity = locGravity;
        wmParams.width = floatWindowView.getViewWidth();
        wmParams.height = floatWindowView.getViewHeight();

        wmParams.x = locX; // 参照gravity来指定窗口的方位。
        wmParams.y = locY;
        return wmParams;
    }

    /**
     * 创建悬浮窗口参数
     * @return WindowManager.LayoutParams
     */
    public abstract WindowManager.LayoutParams create(Context context);
}
