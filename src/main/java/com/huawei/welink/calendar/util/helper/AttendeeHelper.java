package com.huawei.welink.calendar.util.helper;

import android.text.TextUtils;

import com.huawei.welink.calendar.R;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.data.bd.CalendarScheduleBD;
import com.huawei.welink.calendar.data.bd.PersonBD;
import com.huawei.welink.calendar.data.cloud.SubscriptionTypeEnum;
import com.huawei.welink.core.api.WelinkCoreApi;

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

    /**
     * @return 订阅日历类型的显示名
     */
    public static String getSubscriptionTypeName(int type) {
        return CalendarConfig.getApplicationContext().getString(SubscriptionTypeEnum.BASIC.getValue() == type
                ? R.string.calendar_subscription_type_basic : R.string.calendar_subscription_type_official);
    }

    /**
     * @return 订阅日历封面的地址：服务端给出的相对路径放在本租户域名的 events-image 下
     */
    public static String getCoverUrl(String cover) {
        if (TextUtils.isEmpty(cover) || cover.startsWith("http://") || cover.startsWith("https://")) {
            return cover;
        }
        return "https://" + WelinkCoreApi.getInstance().getDomain() + "/events-image/" + (cover.startsWith("/") ? cover.substring(1) : cover);
    }

    public static String getImageUrl(String cover) {
        return getCoverUrl(cover);
    }

    public static String buildCoverUrl(String cover) {
        return getCoverUrl(cover);
    }
}
