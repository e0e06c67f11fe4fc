package com.huawei.welink.calendar.util.helper;

import android.text.TextUtils;

import com.huawei.welink.calendar.data.bd.CalendarScheduleBD;
import com.huawei.welink.calendar.data.bd.PersonBD;

/**
 * 参会人与日程的标识
 */
public final class AttendeeHelper {
    private AttendeeHelper() {
    }

    /**
     * 补全参会人：没有显示名的用地址，没有邮箱的用地址
     */
    public static void completePersonBD(PersonBD person) {
        if (TextUtils.isEmpty(person.getDisplayName())) {
            person.setDisplayName(person.getAddress());
        }
        if (TextUtils.isEmpty(person.getEmail())) {
            person.setEmail(person.getAddress());
        }
    }

    /**
     * @return 日程在云日历中的全局ID(日程文件名去掉 .ics)
     */
    public static String getGlobalId(CalendarScheduleBD schedule) {
        String file = schedule.getExData8();
        if (!TextUtils.isEmpty(file) && file.endsWith(".ics")) {
            return file.substring(0, file.length() - 4);
        }
        return schedule.getClientUid();
    }
}
