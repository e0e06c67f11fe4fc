package com.huawei.common.ui.widget.popup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopupWindowItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices in a dialog: a bottom sheet in portrait, a full-height side panel in side mode.
 * The selected choice is marked; a tap tells the listener and closes the dialog, as does Cancel.
 */
public class PopupListDialog extends Dialog {
    private final List<PopWindowItem> items = new ArrayList<>();

    private PopupWindowItemCallBack itemClickListener;

    private DismissCallback dismissCallback;

    private String selectedItem;

    private String cancelText;

    private boolean showCancel;

    private boolean showDivider;

    private boolean showIcon;

    private boolean sideMode;

    private int backgroundColorRes;

    private int width = ViewGroup.LayoutParams.MATCH_PARENT;

    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public PopupListDialog(Context context, int themeResId, List<PopWindowItem> items) {
        super(context, themeResId);
        setItems(items);
        setOnDismissListener(dialog -> {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        });
    }

    public PopupListDialog setItemClickListener(PopupWindowItemCallBack listener) {
        itemClickListener = listener;
        return this;
    }

    public PopupListDialog setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
        return this;
    }

    public PopupListDialog setOutsideTouchable(boolean touchable) {
        setCanceledOnTouchOutside(touchable);
        return this;
    }

    public PopupListDialog setBackgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public PopupListDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public PopupListDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public PopupListDialog setItems(List<PopWindowItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        return this;
    }

    public PopupListDialog setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    public PopupListDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /**
     * The list has no title line; a title is never shown.
     */
    public PopupListDialog setShowTitle(boolean showTitle) {
        return this;
    }

    public PopupListDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public PopupListDialog setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public PopupListDialog setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public PopupListDialog setSideMode(boolean sideMode) {
        this.sideMode = sideMode;
        return this;
    }

    public void showWithGravity(int gravity) {
        Context context = getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        if (backgroundColorRes != 0) {
            list.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
        }
        for (int i = 0; i < items.size(); i++) {
            PopWindowItem item = items.get(i);
            String name = item.getItemName();
            TextView row = row(name, item);
            if (showIcon && item.getImage() != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(item.getImage(), 0, 0, 0);
            }
            row.setSelected(name != null && name.equals(selectedItem));
            row.setEnabled(item.isEnabled());
            final int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(item, position);
                }
            });
            if (showDivider && i > 0) {
                list.addView(divider());
            }
            list.addView(row);
        }
        if (showCancel) {
            TextView cancel = row(cancelText, null);
            cancel.setGravity(Gravity.CENTER);
            cancel.setOnClickListener(v -> dismiss());
            list.addView(divider());
            list.addView(cancel);
        }
        ScrollView content = new ScrollView(context);
        content.addView(list);
        // a dialog shown again already has its content, and takes no feature request any more
        if (!getWindow().hasFeature(Window.FEATURE_NO_TITLE)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(sideMode ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                    sideMode ? ViewGroup.LayoutParams.MATCH_PARENT : height);
        }
        show();
    }

    private TextView row(String text, PopWindowItem item) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTag(item);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    private View divider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(0x1F000000);
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return divider;
    }

    /**
     * Told when the dialog has closed, however it closed.
     */
    public interface DismissCallback {
        void onDismiss();
    }
}
