// Stand-in for the IM SDK's time formatting: the platform's date and time of the user's locale.
package com.huawei.im.esdk.utils;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Date;

public class TimeFormatter {
    public static String formatDateTime(Context context, Date date) {
        return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME);
    }
}
