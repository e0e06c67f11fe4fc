package com.huawei.welink.mail.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 写邮件时跟踪软键盘的弹出与收起(按窗口可见区域的高度)
 */
public class ComposeFeatureSwitch implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 软键盘弹出或收起
     */
    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean isOpen, int keyboardHeight);
    }

    private final View root;

    private OnKeyboardChangeListener listener;

    private boolean softInputShowing;

    public ComposeFeatureSwitch(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public boolean isSoftInputShowing() {
        return softInputShowing;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = root.getHeight() - visible.bottom;
        boolean showing = keyboardHeight > root.getHeight() / 4;
        if (showing != softInputShowing) {
            softInputShowing = showing;
            if (listener != null) {
                listener.onKeyboardChange(showing, showing ? keyboardHeight : 0);
            }
        }
    }
}
