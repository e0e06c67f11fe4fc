package com.huawei.hwmail.eas;

import com.huawei.hwmail.database.MailDatabase;

/**
 * 日历引擎：云日历模式的初始化与邮箱登录状态
 */
public final class CalendarApi {
    private CalendarApi() {
    }

    /**
     * 云日历模式：日程保存在本地数据库的 EVENTS 表中，打开数据库以备同步
     *
     * @param reset 是否清空本地日程
     */
    public static void initForCloud(boolean reset) {
        if (reset) {
            MailDatabase.getInstance().execUpdateDelete("delete from EVENTS", new String[0]);
        } else {
            MailDatabase.getInstance().getWritableDatabase();
        }
    }

    public static boolean isLoginSuccessful() {
        return MailApi.isLoginSuccessful();
    }
}
