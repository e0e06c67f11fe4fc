package com.huawei.hwmchat.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the chat screen's window for the soft keyboard and keeps its height for the panel under
 * the input (ScreenUtil.getPanelHeight).
 */
public class ToolbarHelper {
    private final Activity activity;

    public ToolbarHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            decor.getWindowVisibleDisplayFrame(visible);
            int hidden = decor.getRootView().getHeight() - visible.bottom;
            // a few pixels are the navigation bar, not a keyboard
            if (hidden > decor.getRootView().getHeight() / 5) {
                ScreenUtil.setKeyboardHeight(hidden);
            }
        });
    }
}
