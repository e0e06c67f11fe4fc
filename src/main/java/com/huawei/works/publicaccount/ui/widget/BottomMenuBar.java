package com.huawei.works.publicaccount.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.works.publicaccount.entity.ChatItem;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.observe.ChatEventListener;

import java.util.List;

/**
 * The menu bar of a public-account chat: one entry per menu item. An entry with a command sends it to the
 * listener; an entry with sub-entries opens them in a popup above the bar.
 */
public class BottomMenuBar extends LinearLayout {
    private final Activity activity;
    private final PubsubEntity pubsubEntity;
    private ChatEventListener listener;
    private PopupWindow popupWindow;

    public BottomMenuBar(Context context, Activity activity, android.util.AttributeSet attrs, PubsubEntity pubsubEntity,
            List<ChatItem> items) {
        super(context, attrs);
        this.activity = activity;
        this.pubsubEntity = pubsubEntity;
        setOrientation(HORIZONTAL);
        for (ChatItem item : items) {
            TextView entry = new TextView(context);
            entry.setText(item.name);
            entry.setGravity(Gravity.CENTER);
            entry.setOnClickListener(v -> onItemClick(v, item));
            addView(entry, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setChatBottomBarListener(ChatEventListener listener) {
        this.listener = listener;
    }

    /** The popup of sub-entries on screen, or null. */
    public PopupWindow getmPopupWindow() {
        return popupWindow;
    }

    private void onItemClick(View anchor, ChatItem item) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (item.subItems.isEmpty()) {
            if (listener != null) {
                listener.menuClickCommond(item.command);
            }
            return;
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(VERTICAL);
        for (ChatItem sub : item.subItems) {
            TextView entry = new TextView(getContext());
            entry.setText(sub.name);
            entry.setOnClickListener(v -> onItemClick(anchor, sub));
            list.addView(entry);
        }
        popupWindow = new PopupWindow(list, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor);
    }
}
