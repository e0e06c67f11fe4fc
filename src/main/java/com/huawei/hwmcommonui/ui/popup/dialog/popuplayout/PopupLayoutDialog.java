package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The popup layout as a dialog; rows are built when it is shown. The unread message number is shown
 * after the name of the chat row.
 */
public class PopupLayoutDialog extends PopupLayout {
    private final List<PopWindowItem> items;
    private final List<TextView> rowViews = new ArrayList<>();
    private PopupDialogItemCallBack itemCallBack;
    private OnDismissCallback dismissCallback;
    private String title;
    private String cancelText;
    private int titleColor;
    private int titleSize;
    private int dialogBackground;
    private int itemTextColor;
    private int itemTextSize;
    private int itemBackground;
    private int dividerColor;
    private int cancelTextColor;
    private int cancelBackground;
    private int messageNum;

    public PopupLayoutDialog(Context context, int themeResId, List<PopWindowItem> items) {
        super(context, themeResId);
        this.items = items == null ? new ArrayList<>() : items;
        setOnDismissListener(dialog -> {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        });
    }

    @Override
    public PopupLayout setItemCallBack(PopupDialogItemCallBack callBack) {
        itemCallBack = callBack;
        return this;
    }

    @Override
    public PopupLayout setOnDismissCallback(OnDismissCallback callback) {
        dismissCallback = callback;
        return this;
    }

    @Override
    public PopupLayout setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public PopupLayout setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    @Override
    public PopupLayout setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    @Override
    public PopupLayout setDialogBackground(int resId) {
        dialogBackground = resId;
        return this;
    }

    @Override
    public PopupLayout setItemTextColor(int color) {
        itemTextColor = color;
        return this;
    }

    @Override
    public PopupLayout setItemTextSize(int size) {
        itemTextSize = size;
        return this;
    }

    @Override
    public PopupLayout setItemBackground(int resId) {
        itemBackground = resId;
        return this;
    }

    @Override
    public PopupLayout setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    @Override
    public PopupLayout setCancelText(String text) {
        cancelText = text;
        return this;
    }

    @Override
    public PopupLayout setCancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    @Override
    public PopupLayout setCancelBackground(int resId) {
        cancelBackground = resId;
        return this;
    }

    @Override
    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
        for (int i = 0; i < rowViews.size(); i++) {
            rowViews.get(i).setText(rowText(items.get(i)));
        }
    }

    private String rowText(PopWindowItem item) {
        return item.getId() == R.id.hwmconf_inmeeting_chat_btn && messageNum > 0 ? item.getItemName() + " (" + messageNum + ")"
                : item.getItemName();
    }

    @Override
    public void showAtGravity(int gravity) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (dialogBackground != 0) {
            layout.setBackgroundResource(dialogBackground);
        }
        if (!TextUtils.isEmpty(title)) {
            layout.addView(text(title, titleColor, titleSize, 0));
        }
        rowViews.clear();
        for (int i = 0; i < items.size(); i++) {
            PopWindowItem item = items.get(i);
            TextView row = text(rowText(item), itemTextColor, itemTextSize, itemBackground);
            row.setId(item.getId());
            final int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                if (itemCallBack != null) {
                    itemCallBack.onItemClick(item, position);
                }
            });
            rowViews.add(row);
            layout.addView(row);
            if (dividerColor != 0) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                layout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        if (!TextUtils.isEmpty(cancelText)) {
            TextView cancel = text(cancelText, cancelTextColor, itemTextSize, cancelBackground);
            cancel.setOnClickListener(v -> dismiss());
            layout.addView(cancel);
        }
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        show();
    }

    private TextView text(String value, int color, int size, int background) {
        TextView view = new TextView(getContext());
        view.setText(value);
        if (color != 0) {
            view.setTextColor(color);
        }
        if (size > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        return view;
    }
}
