package com.huawei.welink.calendar.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 月视图：当月的日期格(有日程的日期带圆点)，下方为所选日期的日程
 */
public class MonthFragment extends DayFragment {
    private GridView monthGrid;

    private final List<Calendar> cells = new ArrayList<>();

    @Override
    public String getTitle() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(selectedDay.getTime());
    }

    @Override
    public void move(int pages) {
        selectedDay.add(Calendar.MONTH, pages);
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        monthGrid = new GridView(getCalendarContext());
        monthGrid.setId(R.id.calendar_month_grid);
        monthGrid.setNumColumns(7);
        monthGrid.setOnItemClickListener((parent, v, position, id) -> selectDay(cells.get(position)));
        root.addView(monthGrid, 0);
        return view;
    }

    @Override
    public void refresh() {
        if (monthGrid != null) {
            cells.clear();
            List<String> labels = new ArrayList<>();
            Calendar day = (Calendar) selectedDay.clone();
            day.set(Calendar.DAY_OF_MONTH, 1);
            int month = day.get(Calendar.MONTH);
            while (day.get(Calendar.MONTH) == month) {
                cells.add((Calendar) day.clone());
                boolean busy = !CalendarEventCache.getInstance().getDayEvents(day.getTimeInMillis() / 1000).isEmpty();
                labels.add(day.get(Calendar.DAY_OF_MONTH) + (busy ? "•" : ""));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            monthGrid.setAdapter(new ArrayAdapter<>(getCalendarContext(), android.R.layout.simple_list_item_1, labels));
        }
        super.refresh();
    }
}
