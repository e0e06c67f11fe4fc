package com.huawei.welink.calendar.util.date;

import android.content.Context;

import java.text.DateFormatSymbols;
import java.util.Arrays;

/**
 * 日历界面上的本地化文字
 */
public class CalendarStrings {
    private static final CalendarStrings INSTANCE = new CalendarStrings();

    public static CalendarStrings getInstance() {
        return INSTANCE;
    }

    /**
     * @param context 上下文(取其语言)
     * @return 星期日到星期六的简称
     */
    public String[] getWeekDayNames(Context context) {
        String[] names = new DateFormatSymbols(context.getResources().getConfiguration().getLocales().get(0)).getShortWeekdays();
        return Arrays.copyOfRange(names, 1, 8);
    }
}
