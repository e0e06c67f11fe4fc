package com.huawei.welink.calendar.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.hwmail.eventbus.CalendarRefreshEvent;
import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.ui.activity.CalendarScheduleDetailActivity;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日视图：所选日期的日程，按开始时间；点击打开日程详情
 */
public class DayFragment extends BaseCalendarFragment {
    protected final Calendar selectedDay = Calendar.getInstance();

    protected LinearLayout root;

    private ListView listView;

    private TextView emptyView;

    private final List<Events> shown = new ArrayList<>();

    public DayFragment() {
        selectedDay.set(Calendar.HOUR_OF_DAY, 0);
        selectedDay.set(Calendar.MINUTE, 0);
        selectedDay.set(Calendar.SECOND, 0);
        selectedDay.set(Calendar.MILLISECOND, 0);
    }

    /**
     * @param isTomorrow 是否打开明天
     */
    public void setTomorrow(boolean isTomorrow) {
        if (isTomorrow) {
            selectedDay.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * @return 一屏显示的天数
     */
    protected int getDayCount() {
        return 1;
    }

    public void selectDay(Calendar day) {
        selectedDay.setTimeInMillis(day.getTimeInMillis());
        refresh();
    }

    /**
     * 前后翻页(按一屏的天数)
     */
    public void move(int pages) {
        selectedDay.add(Calendar.DAY_OF_MONTH, pages * getDayCount());
        refresh();
    }

    @Override
    public String getTitle() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedDay.getTime());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = new LinearLayout(getCalendarContext());
        root.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(getCalendarContext());
        emptyView.setText(R.string.calendar_no_schedule);
        emptyView.setPadding(32, 32, 32, 32);
        listView = new ListView(getCalendarContext());
        listView.setId(R.id.calendar_schedule_list);
        listView.setOnItemClickListener((parent, view, position, id) -> openDetail(shown.get(position)));
        root.addView(emptyView);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CalendarRefreshEvent event) {
        refresh();
    }

    /**
     * 重新读取所显示各天的日程
     */
    public void refresh() {
        if (listView == null) {
            return;
        }
        shown.clear();
        List<String> lines = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.getDefault());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (int i = 0; i < getDayCount(); i++) {
            long start = selectedDay.getTimeInMillis() / 1000 + i * 86400L;
            for (Events event : CalendarEventCache.getInstance().getDayEvents(start)) {
                shown.add(event);
                lines.add((getDayCount() > 1 ? day.format(new Date(start * 1000)) + " " : "")
                        + time.format(new Date(event.getDtStart() * 1000)) + "-" + time.format(new Date(event.getDtEnd() * 1000))
                        + "  " + event.getSubject());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(getCalendarContext(), android.R.layout.simple_list_item_1, lines));
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openDetail(Events event) {
        Intent intent = new Intent(getCalendarContext(), CalendarScheduleDetailActivity.class);
        intent.putExtra("uid", event.getClientUid());
        startActivity(intent);
    }
}
