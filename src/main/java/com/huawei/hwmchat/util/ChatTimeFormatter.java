/*
 * Formats chat timestamps for display and decides when the time gap between two messages is large
 * enough to separate them.
 */
package com.huawei.hwmchat.util;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.huawei.cloudlink.permission.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChatTimeFormatter {
    // 判断聊天间隔是否超过三分钟
    public static boolean isGapOverThreeMinutes(Timestamp currentTime, Timestamp lastTime) {
        if (currentTime != null && lastTime != null) {
            // The gap must be strictly more than 180000 ms, so a gap of exactly three minutes
            // returns false, as does a null on either side.
            if (currentTime.getTime() - lastTime.getTime() > 3 * 60 * 1000) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static synchronized String formatDate(Date date, String format) {
        // A new SimpleDateFormat per call keeps that class's mutable state from being shared
        // between callers.
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        dateFormat.applyPattern(format);
        return dateFormat.format(date);
    }

    @SuppressLint("GetStringDetector")
    public static String formatChatTime(Resources resource, Date date, boolean flag) {
            if (date == null) {
                return "";
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            // Today's year and day of year are read first, and then the same calendar is reused
            // for the message date.
            int currentYear = calendar.get(Calendar.YEAR);
            int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTime(date);

            String result = "";
            int year = calendar.get(Calendar.YEAR);
            if (currentYear == year) {
                int day = calendar.get(Calendar.DAY_OF_YEAR);
                // The same day gives the time only, and the previous day in the same year gives
                // the localised yesterday prefix; flag adds seconds. A message from December 31
                // read on January 1 differs in year and gets the full date.
                if (currentDay == day) {
                    // 今天
                    result = formatDate(date, flag ? "HH:mm:ss" : "HH:mm");
                } else if (currentDay == (day + 1)) {
                    // 昨天
                    result = resource.getString(R.string.hwmconf_yesterday) + " "
                            + formatDate(date, flag ? "HH:mm:ss" : "HH:mm");
                } else {
                    result = formatDate(date, flag ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd HH:mm");
                }
            } else {
                result = formatDate(date, flag ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd HH:mm");
            }

            return result;
   }
}
