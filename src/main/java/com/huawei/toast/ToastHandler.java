/*
 * Main-thread Handler tied to one FloatToast; every message it handles ends by hiding that toast.
 * A separate public method runs only the base handleMessage, without the hide.
 */
package com.huawei.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class ToastHandler extends Handler {
    /**
     * Set once at construction; it names the toast whose hide runs for each handled message.
     */
    final FloatToastUtils.FloatToast floatToast;

    ToastHandler(FloatToastUtils.FloatToast floatToast, Looper mainLooper) {
        super(mainLooper);
        this.floatToast = floatToast;
        RedirectProxy.redirect(
                "FloatToastUtils$Toast$1(com.huawei.hwmcommonui.ui.popup.toast.FloatToastUtils$Toast,android.os.Looper)",
                new Object[]{floatToast, mainLooper}, this,
                RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$1$PatchRedirect);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (RedirectProxy.redirect("handleMessage(android.os.Message)", new Object[]{msg}, this,
                RedirectController.com_huawei_hwmcommonui_ui_popup_toast_FloatToastUtils$Toast$1$PatchRedirect).isSupport) {
            return;
        }
        // The base Handler.handleMessage does nothing, so the hide call below is the only effect.
        super.handleMessage(msg);
        floatToast.hide();
    }

    // Lets a hotfix patch reach the superclass implementation.
    @CallSuper
    public void hotfixCallSuper__handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
