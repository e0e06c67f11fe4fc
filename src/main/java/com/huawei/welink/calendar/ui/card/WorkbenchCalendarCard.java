package com.huawei.welink.calendar.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD;
import com.huawei.welink.calendar.data.event.CardRefreshEvent;
import com.huawei.welink.calendar.presenter.card.CardPresenter;
import com.huawei.welink.calendar.presenter.card.CardPresenterImpl;
import com.huawei.welink.calendar.presenter.card.service.CalendarCardService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 工作台的日历卡片：今天的日程(经 CardPresenterImpl 读取)，收到 CardRefreshEvent 时重读；
 * 点日程打开其详情，点卡片打开日历首页(CalendarCardService)
 */
public class WorkbenchCalendarCard extends LinearLayout implements CardView {
    private final CardPresenter presenter;

    private final CalendarCardService service;

    public WorkbenchCalendarCard(Context context) {
        this(context, null);
    }

    public WorkbenchCalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        presenter = new CardPresenterImpl(this);
        service = new CalendarCardService(context);
        setOnClickListener(v -> service.toMainActivity(false));
        presenter.queryStart();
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
        presenter.queryStart();
    }

    @Override
    public void noScheduleData(int type) {
        removeAllViews();
        TextView empty = new TextView(getContext());
        empty.setText(R.string.calendar_no_schedule);
        addView(empty);
    }

    @Override
    public void haveScheduleData(List<CalendarScheduleExtensionBD> schedules) {
        removeAllViews();
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (CalendarScheduleExtensionBD schedule : schedules) {
            TextView line = new TextView(getContext());
            line.setText(time.format(new Date(schedule.getCurrentStartTime() * 1000)) + "  " + schedule.getSubject());
            line.setOnClickListener(v -> service.toScheduleDetail(schedule));
            addView(line);
        }
    }

    @Override
    public void noCardUpDate(int status) {
        noScheduleData(status);
    }
}
