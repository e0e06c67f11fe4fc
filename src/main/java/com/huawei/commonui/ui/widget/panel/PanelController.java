package com.huawei.commonui.ui.widget.panel;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a view as a panel over the screen: from the bottom in portrait, from the right side in landscape.
 */
public class PanelController {
    private final Dialog dialog;

    private final View contentView;

    private boolean isLandscape;

    public PanelController(Activity activity, View contentView) {
        this.dialog = new Dialog(activity);
        this.contentView = contentView;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = isLandscape ? Gravity.END : Gravity.BOTTOM;
            params.width = isLandscape ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = isLandscape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses the panel and lets go of its view, so it can be shown in another panel.
     */
    public void destroy() {
        dismiss();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }
}
