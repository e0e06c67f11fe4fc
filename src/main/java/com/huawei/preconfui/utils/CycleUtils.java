package com.huawei.preconfui.utils;

import com.huawei.preconfui.R;
import com.huawei.preconfui.model.CycleConfInfoBean;
import com.huawei.preconfui.model.CycleEndTimeAndNumBean;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The arithmetic of a meeting series: its occurrences from the start, by frequency, interval and
 * chosen days (weekdays 0 = Sunday, or month days 0 = the 1st), up to an end date.
 */
public final class CycleUtils {
    /**
     * How many meetings a series gets by default.
     */
    private static final int DEFAULT_COUNT = 7;

    private CycleUtils() {
    }

    /**
     * The number of meetings up to the end date, and the day of the last one.
     */
    public static CycleEndTimeAndNumBean calcByEndTime(CycleConfInfoBean info) {
        return walk(info, info.getEndTime(), Integer.MAX_VALUE);
    }

    /**
     * The default end: after the default number of meetings.
     */
    public static CycleEndTimeAndNumBean calcDefaultEnd(CycleConfInfoBean info) {
        return walk(info, null, DEFAULT_COUNT);
    }

    private static CycleEndTimeAndNumBean walk(CycleConfInfoBean info, Date end, int maxCount) {
        Calendar day = Calendar.getInstance();
        day.setTime(info.getStartTime());
        Date last = info.getStartTime();
        int count = 0;
        Calendar limit = Calendar.getInstance();
        limit.setTime(info.getStartTime());
        limit.add(Calendar.YEAR, 1);
        int interval = Math.max(1, info.getRepeatFrequency());
        CycleFrequencyEnum frequency = info.getFrequencyEnum() == null ? CycleFrequencyEnum.WEEK : info.getFrequencyEnum();
        while (count < maxCount && !day.after(limit) && (end == null || !day.getTime().after(endOfDay(end)))) {
            if (isMeetingDay(day, info.getStartTime(), frequency, interval, info.getSubDateIndex())) {
                count++;
                last = day.getTime();
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        CycleEndTimeAndNumBean bean = new CycleEndTimeAndNumBean();
        bean.setEndTime(end == null ? last : end);
        bean.setNumber(count);
        return bean;
    }

    private static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        return calendar.getTime();
    }

    private static boolean isMeetingDay(Calendar day, Date start, CycleFrequencyEnum frequency, int interval,
            List<Integer> days) {
        Calendar first = Calendar.getInstance();
        first.setTime(start);
        long dayIndex = (day.getTimeInMillis() - first.getTimeInMillis() + 3600000L) / 86400000L;
        switch (frequency) {
            case DAY:
                return dayIndex % interval == 0;
            case MONTH:
                int months = (day.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12 + day.get(Calendar.MONTH)
                        - first.get(Calendar.MONTH);
                int monthDay = day.get(Calendar.DAY_OF_MONTH) - 1;
                return months % interval == 0 && (days == null || days.isEmpty()
                        ? monthDay == first.get(Calendar.DAY_OF_MONTH) - 1 : days.contains(monthDay));
            default:
                long weeks = (dayIndex + first.get(Calendar.DAY_OF_WEEK) - 1) / 7;
                int weekDay = day.get(Calendar.DAY_OF_WEEK) - 1;
                return weeks % interval == 0 && (days == null || days.isEmpty()
                        ? weekDay == first.get(Calendar.DAY_OF_WEEK) - 1 : days.contains(weekDay));
        }
    }

    public static CycleEndTimeAndNumBean cycleEnd(CycleConfInfoBean info) {
        return calcByEndTime(info);
    }

    public static CycleEndTimeAndNumBean defaultCycleEnd(CycleConfInfoBean info) {
        return calcDefaultEnd(info);
    }

    public static String cycleSummary(CycleConfInfoBean info) {
        return getCycleDesc(info);
    }

    public static String repeatText(CycleFrequencyEnum frequency, int interval) {
        return getRepeatUnitText(frequency, interval);
    }

    public static String repeatItemText(CycleFrequencyEnum frequency, int interval) {
        return getRepeatItemText(frequency, interval);
    }

    /**
     * "Every 2 weeks" and the like.
     */
    public static String getRepeatUnitText(CycleFrequencyEnum frequency, int interval) {
        return AppContext.getContext().getString(R.string.preconfui_cycle_every, interval, AppContext.getContext().getString(frequency.getFrequencyStr()));
    }

    public static String getRepeatItemText(CycleFrequencyEnum frequency, int interval) {
        return getRepeatUnitText(frequency, interval);
    }

    /**
     * The series in words: its repeat and its end with the number of meetings.
     */
    public static String getCycleDesc(CycleConfInfoBean info) {
        CycleEndTimeAndNumBean end = info.getEndTime() == null ? calcDefaultEnd(info) : calcByEndTime(info);
        CycleFrequencyEnum frequency = info.getFrequencyEnum() == null ? CycleFrequencyEnum.WEEK : info.getFrequencyEnum();
        return getRepeatUnitText(frequency, Math.max(1, info.getRepeatFrequency())) + ", "
                + AppContext.getContext().getString(R.string.preconfui_cycle_until,
                TimeFormatUtils.formatDate(end.getEndTime(), "yyyy/MM/dd"), end.getNumber());
    }
}
