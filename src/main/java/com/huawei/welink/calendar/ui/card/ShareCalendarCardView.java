package com.huawei.welink.calendar.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 分享到会话中的日程卡片：主题与时间
 */
public class ShareCalendarCardView extends TextView {
    public ShareCalendarCardView(Context context) {
        this(context, null);
    }

    public ShareCalendarCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param uid 日程ID
     */
    public void setSchedule(String uid) {
        Events event = CalendarEventCache.getInstance().getEvent(uid);
        if (event != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            setText(event.getSubject() + "\n" + format.format(new Date(event.getDtStart() * 1000)) + " - "
                    + format.format(new Date(event.getDtEnd() * 1000)));
        }
    }
}
