package com.huawei.hwmcommonui.ui.popup.dialog.inmeeting;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;

/**
 * A tip dialog with a title and a text, shown at the top of the screen without taking the focus
 * from the page, e.g. why the app asks for a permission while the system asks.
 */
public class InMeetingTopDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mContent;
    private DialogUsageType mDialogUsageType;

    public InMeetingTopDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mContent = new TextView(context);
        layout.addView(mTitle);
        layout.addView(mContent);
        setContentView(layout);
        setGravity(Gravity.TOP);
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setDialogUsageType(DialogUsageType dialogUsageType) {
        mDialogUsageType = dialogUsageType;
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
