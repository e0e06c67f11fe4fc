package com.huawei.hwespace.module.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * The languages offered for translation, one checkable row each; the selected one is checked.
 */
public class LanguageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> languages;
    private int selectedPosition = -1;

    public LanguageListAdapter(Context context, List<Object> languages) {
        this.context = context;
        this.languages = languages;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(String.valueOf(languages.get(position)));
        row.setChecked(position == selectedPosition);
        return row;
    }
}
