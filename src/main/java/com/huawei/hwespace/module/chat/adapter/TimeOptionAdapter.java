package com.huawei.hwespace.module.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.huawei.hwespace.module.chat.logic.EncryptStorageManager;

import java.util.List;

/**
 * The storage times of encrypted messages, one row each with the chosen one ticked; a tapped row becomes the choice
 * and is kept.
 */
public class TimeOptionAdapter extends BaseAdapter {
    private final Context context;
    private final List<Item> items;

    public static class Item {
        public boolean selected;
        public int labelResId;
    }

    public TimeOptionAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        Item item = getItem(position);
        row.setText(item.labelResId);
        row.setChecked(item.selected);
        row.setOnClickListener(v -> select(position));
        return row;
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        new EncryptStorageManager().setStorageDuration(EncryptStorageManager.DURATIONS[position]);
        notifyDataSetChanged();
    }
}
