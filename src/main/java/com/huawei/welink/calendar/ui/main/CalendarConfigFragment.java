package com.huawei.welink.calendar.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.ui.activity.CalendarSourceActivity;
import com.huawei.welink.calendar.ui.base.BaseCalendarFragment;

/**
 * 日历来源设置入口
 */
public class CalendarConfigFragment extends BaseCalendarFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Button settings = new Button(getCalendarContext());
        settings.setText(R.string.calendar_source_setting);
        settings.setOnClickListener(v -> startActivity(new Intent(getCalendarContext(), CalendarSourceActivity.class)));
        return settings;
    }
}
