package com.huawei.uikit.mobile.popup.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmmobileconfui.R;

/**
 * A prompt at the bottom of the meeting screen telling that the meeting's resources are inactive;
 * its close button tells the listener that the user closed it.
 */
public class SimplePromptDialog extends Dialog {
    public interface Listener {
        void updateDialogCloseStatus(boolean closed);
    }

    public SimplePromptDialog(Activity activity, Listener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(activity);
        TextView message = new TextView(activity);
        message.setText(R.string.hwmconf_resource_inactive_prompt);
        layout.addView(message, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button close = new Button(activity);
        close.setText(R.string.hwmconf_dialog_close_btn);
        close.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.updateDialogCloseStatus(true);
            }
        });
        layout.addView(close);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        onOrientationChanged(activity.getResources().getConfiguration().orientation);
    }

    /**
     * Bottom of the screen in portrait, bottom left in landscape (clear of the toolbar's right side).
     */
    public void onOrientationChanged(int orientation) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(orientation == Configuration.ORIENTATION_LANDSCAPE ? Gravity.BOTTOM | Gravity.START : Gravity.BOTTOM);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
