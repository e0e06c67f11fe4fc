package com.huawei.welink.calendar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.cloud.EventBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅日历详情中的日程列表：标题与起止时间
 */
public class SubscriptionEventAdapter extends BaseAdapter {
    private final LayoutInflater inflater;

    private final List<EventBean> events = new ArrayList<>();

    public SubscriptionEventAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setEvents(List<EventBean> list) {
        events.clear();
        events.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Object getItem(int position) {
        return events.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.calendar_subscription_event_item, parent, false);
        EventBean event = events.get(position);
        ((TextView) view.findViewById(R.id.calendar_subscription_event_title_tv)).setText(event.title);
        ((TextView) view.findViewById(R.id.calendar_subscription_event_time_tv)).setText(event.timeStart + " - " + event.timeEnd);
        return view;
    }
}
