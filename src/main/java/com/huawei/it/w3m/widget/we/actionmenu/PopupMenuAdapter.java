package com.huawei.it.w3m.widget.we.actionmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the entries of an action menu, one centred line each.
 */
public class PopupMenuAdapter extends BaseAdapter {
    private final Context context;
    private final List<PopupMenuItem> items;

    public PopupMenuAdapter(Context context, List<PopupMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PopupMenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        PopupMenuItem item = getItem(position);
        view.setText(item.title);
        view.setTextColor(item.titleColor == WeActionDialog.ITEM_TYPE_NORMAL ? Color.rgb(0x33, 0x33, 0x33) : item.titleColor);
        return view;
    }
}
