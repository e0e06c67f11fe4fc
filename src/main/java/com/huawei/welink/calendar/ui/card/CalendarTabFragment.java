package com.huawei.welink.calendar.ui.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 主界面的日历页签：放工作台的日历卡片(今天的日程；点日程打开详情，点卡片打开日历首页)
 */
public class CalendarTabFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new WorkbenchCalendarCard(inflater.getContext());
    }
}
