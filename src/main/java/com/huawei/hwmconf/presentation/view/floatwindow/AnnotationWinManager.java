package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.common.DataConfManager;

/**
 * The annotation toolbar over the shared screen: clear the drawings, or end annotating (which
 * closes the toolbar).
 */
public class AnnotationWinManager {
    private static final String TAG = AnnotationWinManager.class.getSimpleName();

    private LinearLayout toolbar;

    public void showAnnotationToolbar() {
        if (toolbar != null) {
            return;
        }
        Context context = Utils.getApp();
        toolbar = new LinearLayout(context);
        toolbar.setBackgroundColor(0xCC000000);
        Button clear = new Button(context);
        clear.setText(R.string.hwmconf_annotation_clear);
        clear.setOnClickListener(v -> DataConfManager.getIns().clearAnnotation());
        Button exit = new Button(context);
        exit.setText(R.string.hwmconf_annotation_exit);
        exit.setOnClickListener(v -> {
            DataConfManager.getIns().stopAnnotation();
            destroy();
        });
        toolbar.addView(clear);
        toolbar.addView(exit);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        try {
            getWindowManager().addView(toolbar, params);
        } catch (RuntimeException e) {
            HCLog.error(TAG, "show annotation toolbar failed: " + e.getMessage());
            toolbar = null;
        }
    }

    public void destroy() {
        if (toolbar != null) {
            try {
                getWindowManager().removeView(toolbar);
            } catch (RuntimeException e) {
                HCLog.error(TAG, "remove annotation toolbar failed: " + e.getMessage());
            }
            toolbar = null;
        }
    }

    private WindowManager getWindowManager() {
        return (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
    }
}
