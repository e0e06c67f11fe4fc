package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A sheet of rows over the screen: an optional profile header (picture and name of the person the rows act on),
 * title, rows, cancel button and their colours, sizes and backgrounds, shown at the bottom (portrait) or the side
 * (landscape). Rows are built when it is shown; the unread message number is shown after the name of the chat row.
 */
public class PopupLayout {
    public interface OnDismissCallback {
        void onDismiss();
    }

    private final Dialog dialog;
    private List<PopWindowItem> items;
    private final List<TextView> rowViews = new ArrayList<>();
    private PopupDialogItemCallBack itemCallBack;
    private OnDismissCallback dismissCallback;
    private String title;
    private String cancelText;
    private int titleColor;
    private int titleSize;
    private int dialogBackground;
    private int backgroundColor;
    private int itemTextColor;
    private int itemTextSize;
    private int itemBackground;
    private int dividerColor;
    private int cancelTextColor;
    private int cancelBackground;
    private int messageNum;
    private boolean showProfile;
    private PopWindowItem profileItem;
    private ImageView profileImage;
    private List<Integer> groupOneIds = Collections.emptyList();
    private List<Integer> groupTwoIds = Collections.emptyList();
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean showCancel = true;
    private boolean showDivider;
    private boolean fullScreen;

    public PopupLayout(Context context, int themeResId, List<PopWindowItem> items) {
        dialog = new Dialog(context, themeResId);
        this.items = items == null ? new ArrayList<>() : items;
        dialog.setOnDismissListener(d -> {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        });
    }

    public Context getContext() {
        return dialog.getContext();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public PopupLayout setItemCallBack(PopupDialogItemCallBack callBack) {
        itemCallBack = callBack;
        return this;
    }

    public PopupLayout setOnDismissCallback(OnDismissCallback callback) {
        dismissCallback = callback;
        return this;
    }

    public PopupLayout setOnDismissListener(OnDismissCallback callback) {
        return setOnDismissCallback(callback);
    }

    public PopupLayout setItems(List<PopWindowItem> items) {
        this.items = items == null ? new ArrayList<>() : items;
        return this;
    }

    public PopupLayout setTitle(String title) {
        this.title = title;
        return this;
    }

    public PopupLayout setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public PopupLayout setTitleSize(int size) {
        titleSize = size;
        return this;
    }

    public PopupLayout setDialogBackground(int resId) {
        dialogBackground = resId;
        return this;
    }

    /**
     * The sheet's background, a colour resource.
     */
    public PopupLayout setBackgroundColor(int colorRes) {
        backgroundColor = colorRes;
        return this;
    }

    public PopupLayout setItemTextColor(int color) {
        itemTextColor = color;
        return this;
    }

    public PopupLayout setItemTextSize(int size) {
        itemTextSize = size;
        return this;
    }

    public PopupLayout setItemBackground(int resId) {
        itemBackground = resId;
        return this;
    }

    public PopupLayout setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public PopupLayout setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public PopupLayout setCancelTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    public PopupLayout setCancelBackground(int resId) {
        cancelBackground = resId;
        return this;
    }

    public PopupLayout setShowProfile(boolean showProfile) {
        this.showProfile = showProfile;
        return this;
    }

    public PopupLayout setProfileItem(PopWindowItem profileItem) {
        this.profileItem = profileItem;
        return this;
    }

    /**
     * Rows whose ids stand in one group are kept together; a group line parts a group's last row from the next.
     */
    public PopupLayout setGroupIds(List<Integer> groupOneIds, List<Integer> groupTwoIds) {
        this.groupOneIds = groupOneIds == null ? Collections.emptyList() : groupOneIds;
        this.groupTwoIds = groupTwoIds == null ? Collections.emptyList() : groupTwoIds;
        return this;
    }

    /**
     * Width of the sheet in pixels, or a layout constant (-1: the whole screen's).
     */
    public PopupLayout setWidth(int width) {
        this.width = width;
        return this;
    }

    public PopupLayout setHeight(int height) {
        this.height = height;
        return this;
    }

    public PopupLayout setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PopupLayout setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public PopupLayout setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public PopupLayout setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public PopupLayout setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
        for (int i = 0; i < rowViews.size(); i++) {
            rowViews.get(i).setText(rowText((PopWindowItem) rowViews.get(i).getTag()));
        }
    }

    /**
     * Puts a new picture in the profile header, shown or to be shown.
     */
    public void updateProfileDrawable(BitmapDrawable drawable) {
        if (profileItem != null) {
            profileItem.setUserProfileResId(0);
            profileItem.setUserProfileDrawable(drawable);
        }
        if (profileImage != null) {
            profileImage.setImageDrawable(drawable);
        }
    }

    private String rowText(PopWindowItem item) {
        return item.getId() == R.id.hwmconf_inmeeting_chat_btn && messageNum > 0 ? item.getItemName() + " (" + messageNum + ")"
                : item.getItemName();
    }

    public void show(int gravity) {
        showAtGravity(gravity);
    }

    public void showAtGravity(int gravity) {
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (dialogBackground != 0) {
            layout.setBackgroundResource(dialogBackground);
        } else if (backgroundColor != 0) {
            layout.setBackgroundColor(context.getColor(backgroundColor));
        }
        profileImage = null;
        if (showProfile && profileItem != null) {
            layout.addView(profileRow(context));
        }
        if (!TextUtils.isEmpty(title) && !(showProfile && profileItem != null)) {
            layout.addView(text(title, titleColor, titleSize, 0));
        }
        rowViews.clear();
        for (int i = 0; i < items.size(); i++) {
            PopWindowItem item = items.get(i);
            TextView row = text(rowText(item), itemTextColor, itemTextSize, itemBackground);
            row.setId(item.getId());
            row.setTag(item);
            final int position = i;
            row.setOnClickListener(v -> {
                dismiss();
                if (itemCallBack != null) {
                    itemCallBack.onItemClick(item, position);
                }
            });
            rowViews.add(row);
            layout.addView(row);
            boolean groupEnds = i + 1 < items.size() && groupOf(item) != groupOf(items.get(i + 1));
            if (dividerColor != 0 || showDivider || groupEnds) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor != 0 ? dividerColor : Color.LTGRAY);
                layout.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, groupEnds ? 8 : 1));
            }
        }
        if (showCancel && !TextUtils.isEmpty(cancelText)) {
            TextView cancel = text(cancelText, cancelTextColor, itemTextSize, cancelBackground);
            cancel.setOnClickListener(v -> dismiss());
            layout.addView(cancel);
        }
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(width, height);
            if (fullScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        dialog.show();
    }

    private int groupOf(PopWindowItem item) {
        if (groupOneIds.contains(item.getId())) {
            return 1;
        }
        return groupTwoIds.contains(item.getId()) ? 2 : 0;
    }

    private View profileRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        profileImage = new ImageView(context);
        if (profileItem.getUserProfileDrawable() != null) {
            profileImage.setImageDrawable(profileItem.getUserProfileDrawable());
        } else if (profileItem.getUserProfileResId() != 0) {
            profileImage.setImageResource(profileItem.getUserProfileResId());
        }
        row.addView(profileImage);
        row.addView(text(profileItem.getItemName(), titleColor, titleSize, 0));
        return row;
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
