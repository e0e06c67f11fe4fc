package com.huawei.welink.calendar.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.ui.activity.CalendarAddScheduleActivity;
import com.huawei.welink.calendar.ui.activity.CalendarNewSettingActivity;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;

/**
 * 日历首页顶栏：当前日期/月份，前后翻页，新建日程，设置
 */
public class CalendarTopFragment extends BaseCalendarFragment {
    private BaseCalendarFragment mainFragment;

    private CalendarBottomFragment bottomFragment;

    private TextView titleView;

    public void setMainFragment(BaseCalendarFragment mainFragment) {
        this.mainFragment = mainFragment;
        showTitle();
    }

    public void setBottomFragment(CalendarBottomFragment bottomFragment) {
        this.bottomFragment = bottomFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_fragment_top, container, false);
        titleView = view.findViewById(R.id.calendar_top_title);
        view.findViewById(R.id.calendar_top_previous).setOnClickListener(v -> move(-1));
        view.findViewById(R.id.calendar_top_next).setOnClickListener(v -> move(1));
        view.findViewById(R.id.calendar_top_add).setOnClickListener(
                v -> startActivity(new Intent(getCalendarContext(), CalendarAddScheduleActivity.class)));
        view.findViewById(R.id.calendar_top_settings).setOnClickListener(
                v -> startActivity(new Intent(getCalendarContext(), CalendarNewSettingActivity.class)));
        showTitle();
        return view;
    }

    private void move(int pages) {
        if (mainFragment instanceof DayFragment) {
            ((DayFragment) mainFragment).move(pages);
        }
        showTitle();
    }

    private void showTitle() {
        if (titleView != null && mainFragment != null) {
            titleView.setText(mainFragment.getTitle());
        }
    }
}
