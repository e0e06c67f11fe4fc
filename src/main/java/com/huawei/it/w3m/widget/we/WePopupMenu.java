package com.huawei.it.w3m.widget.we;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.it.w3m.widget.we.actionmenu.PopupMenuItem;

import java.util.List;

/**
 * A drop-down menu: one row a PopupMenuItem (icon and title); a tap hands the item to the listener.
 */
public class WePopupMenu {
    public interface OnItemClickListener {
        void onClick(PopupMenuItem menuItem);
    }

    private final PopupWindow popupWindow;
    private OnItemClickListener listener;

    public WePopupMenu(Context context, List<PopupMenuItem> items, int width, int height) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (PopupMenuItem item : items) {
            TextView row = new TextView(context);
            row.setText(item.title);
            if (item.titleColor != 0) {
                row.setTextColor(item.titleColor);
            }
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            if (item.icon != null) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
            } else if (item.iconRes != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
            }
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(item);
                }
            });
            content.addView(row);
        }
        popupWindow = new PopupWindow(content, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
