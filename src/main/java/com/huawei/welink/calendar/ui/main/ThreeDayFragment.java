package com.huawei.welink.calendar.ui.main;

/**
 * 三日视图：所选日期起三天的日程
 */
public class ThreeDayFragment extends DayFragment {
    @Override
    protected int getDayCount() {
        return 3;
    }
}
