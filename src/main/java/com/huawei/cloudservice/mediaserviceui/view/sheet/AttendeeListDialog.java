package com.huawei.cloudservice.mediaserviceui.view.sheet;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediaserviceui.R;

/**
 * A sheet at the bottom of the screen with a header (an attendee's name), a list and a cancel row.
 */
public class AttendeeListDialog extends Dialog {
    private final TextView header;

    private final RecyclerView recyclerView;

    private final TextView cancel;

    public AttendeeListDialog(Context context) {
        super(context, R.style.transparentDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
            context.getResources().getDisplayMetrics());
        header = new TextView(context);
        header.setPadding(padding, padding, padding, padding);
        root.addView(header);
        recyclerView = new RecyclerView(context);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel = new TextView(context);
        cancel.setText(R.string.media_common_dialog_cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(padding, padding, padding, padding);
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setHeaderTitle(String title) {
        header.setText(title);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }
}
