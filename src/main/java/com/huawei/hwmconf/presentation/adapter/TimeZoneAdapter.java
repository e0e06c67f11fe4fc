package com.huawei.hwmconf.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * The rows of the time-zone list: each zone's name, the chosen one checked (-1: none).
 */
public class TimeZoneAdapter extends BaseAdapter {
    private final Context context;

    private final List<String> timeZoneNames;

    private int checkedPosition;

    public TimeZoneAdapter(Context context, List<String> timeZoneNames, int checkedPosition) {
        this.context = context;
        this.timeZoneNames = timeZoneNames;
        this.checkedPosition = checkedPosition;
    }

    public void setCheckedAtPosition(int position) {
        checkedPosition = position;
    }

    /**
     * A zone chosen elsewhere shows checked.
     */
    public void updateCheckedTimeZonePos(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return timeZoneNames.size();
    }

    @Override
    public Object getItem(int position) {
        return timeZoneNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(timeZoneNames.get(position));
        row.setChecked(position == checkedPosition);
        return row;
    }
}
