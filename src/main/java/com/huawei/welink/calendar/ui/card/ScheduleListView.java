package com.huawei.welink.calendar.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 其他模块嵌入的日程列表：某天(默认今天)的日程
 */
public class ScheduleListView extends LinearLayout {
    private long dayStartSeconds;

    public ScheduleListView(Context context) {
        this(context, null);
    }

    public ScheduleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        setDay(today.getTimeInMillis() / 1000);
    }

    /**
     * @param dayStartSeconds 当天零点(秒)
     */
    public void setDay(long dayStartSeconds) {
        this.dayStartSeconds = dayStartSeconds;
        refresh();
    }

    public void refresh() {
        removeAllViews();
        List<Events> events = CalendarEventCache.getInstance().getDayEvents(dayStartSeconds);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (Events event : events) {
            TextView line = new TextView(getContext());
            line.setText(time.format(new Date(event.getDtStart() * 1000)) + "  " + event.getSubject());
            addView(line);
        }
        if (events.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText(R.string.calendar_no_schedule);
            addView(empty);
        }
    }
}
