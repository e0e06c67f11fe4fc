package com.huawei.cloudservice.mediaserviceui.view.sheet;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.core.model.menu.LeaveMenuItem;

import java.util.List;

/**
 * A menu at the bottom of the screen: a header and one row per entry.
 */
public class BottomMenuDialog extends Dialog {
    private final LinearLayout root;

    private OnMenuItemClickListener listener;

    private String headerTitle;

    /**
     * Told which entry (and its place) was picked.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(Object item, int index);
    }

    public BottomMenuDialog(Context context) {
        super(context, R.style.transparentDialog);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    public void setHeaderTitle(String title) {
        headerTitle = title;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
            getContext().getResources().getDisplayMetrics());
    }

    /**
     * Shows the menu with the entries, in order.
     */
    public void showItems(List<LeaveMenuItem> items) {
        root.removeAllViews();
        if (headerTitle != null) {
            TextView header = new TextView(getContext());
            header.setText(headerTitle);
            header.setPadding(dp(16), dp(16), dp(16), dp(8));
            root.addView(header);
        }
        for (int i = 0; i < items.size(); i++) {
            LeaveMenuItem item = items.get(i);
            TextView row = new TextView(getContext());
            row.setText(item.getText());
            row.setId(item.getId());
            row.setGravity(Gravity.CENTER);
            row.setPadding(dp(16), dp(14), dp(16), dp(14));
            if (item.getTextColor() != 0) {
                row.setTextColor(ContextCompat.getColor(getContext(), item.getTextColor()));
            }
            int index = i;
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuItemClick(item, index);
                }
            });
            root.addView(row);
        }
        TextView cancel = new TextView(getContext());
        cancel.setText(R.string.media_common_dialog_cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(dp(16), dp(14), dp(16), dp(14));
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        show();
    }
}
