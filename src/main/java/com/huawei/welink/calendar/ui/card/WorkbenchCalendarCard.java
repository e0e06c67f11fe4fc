package com.huawei.welink.calendar.ui.card;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.welink.calendar.data.event.CardRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作台的日历卡片：今天的日程，收到 CardRefreshEvent 时重读
 */
public class WorkbenchCalendarCard extends ScheduleListView {
    public WorkbenchCalendarCard(Context context) {
        this(context, null);
    }

    public WorkbenchCalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CardRefreshEvent event) {
        refresh();
    }
}
