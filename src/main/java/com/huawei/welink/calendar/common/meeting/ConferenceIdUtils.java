package com.huawei.welink.calendar.common.meeting;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.welink.calendar.data.entity.MeetingDetailBD;
import com.huawei.welink.calendar.util.CalendarLogger;

/**
 * 日程中的会议：是否可入会、是否为直播(观众无密码入会；11 位及以上的新号段)，入会交给云会议
 */
public final class ConferenceIdUtils {
    private static final int NEW_LIVE_ID_LENGTH = 11;

    private ConferenceIdUtils() {
    }

    public static boolean hasMeetingId(String confId, String password) {
        return !TextUtils.isEmpty(confId);
    }

    public static boolean isLiveMeeting(String confId, String password) {
        return hasMeetingId(confId, password) && TextUtils.isEmpty(password);
    }

    public static boolean isLiveMeetingNew(String confId, String password) {
        return isLiveMeeting(confId, password) && confId.length() >= NEW_LIVE_ID_LENGTH;
    }

    /**
     * 按会议 ID 入会
     *
     * @param from 入口(2 订阅日历的日程详情)
     */
    public static void joinMeeting(Context context, MeetingDetailBD detail, int from) {
        CalendarLogger.info("ConferenceIdUtils", "joinMeeting from " + from);
        String password = detail.getPassword() == null ? "" : detail.getPassword();
        String title = detail.getTitle() == null ? "" : detail.getTitle();
        try {
            AppRouter.getInstance().openUri(context, "ui://welink.cloudconference/startIdJoinConf?itEventType=11&confId="
                    + detail.getConfId() + "&confPwd=" + Uri.encode(password) + "&subject=" + Uri.encode(title));
        } catch (Exception e) {
            CalendarLogger.error("ConferenceIdUtils", e);
        }
    }
}
