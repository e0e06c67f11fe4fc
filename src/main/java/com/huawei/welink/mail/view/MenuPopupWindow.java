package com.huawei.welink.mail.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 屏幕底部的菜单(邮件详情的"更多")：每项一行，可带图标
 */
public class MenuPopupWindow extends PopupWindow {
    /**
     * 点击了一项
     */
    public interface MenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;

    private final LinearLayout list;

    private List<String> items;

    private List<Drawable> icons;

    private boolean showIcons;

    private MenuItemClickListener listener;

    public MenuPopupWindow(Activity activity, int width) {
        super(new LinearLayout(activity), width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
    }

    public void setMenuItems(List<String> items, List<Drawable> icons) {
        this.items = items;
        this.icons = icons;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
    }

    public void setOnMenuItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        list.removeAllViews();
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(activity);
            item.setText(items.get(i));
            item.setPadding(padding, padding, padding, padding);
            item.setGravity(Gravity.CENTER_VERTICAL);
            if (showIcons && icons != null && i < icons.size() && icons.get(i) != null) {
                Drawable icon = icons.get(i);
                icon.setBounds(0, 0, padding * 2, padding * 2);
                item.setCompoundDrawables(icon, null, null, null);
                item.setCompoundDrawablePadding(padding);
            }
            int position = i;
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(position);
                }
            });
            list.addView(item);
        }
        View root = activity.getWindow().getDecorView();
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }
}
