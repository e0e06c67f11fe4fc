package com.huawei.welink.mail.utils;

import android.content.Context;

import com.huawei.works.mail.log.LogUtils;

/**
 * 邮件的使用打点：事件名、说明与取值写入日志
 */
public final class MailEventTracker {
    private static final String TAG = "MailEventTracker";

    private MailEventTracker() {
    }

    /**
     * @param eventId 事件
     * @param description 说明
     * @param realTime 立即上报
     */
    public static void trackEvent(Context context, String eventId, String description, boolean realTime) {
        LogUtils.info(TAG, eventId + " " + description);
    }

    /**
     * @param eventId 事件
     * @param label 标签
     * @param description 说明
     * @param extra 附加值
     * @param count 次数
     * @param params 参数(JSON)
     * @param realTime 立即上报
     */
    public static void trackEvent(Context context, String eventId, String label, String description, String extra, int count,
            String params, boolean realTime) {
        LogUtils.info(TAG, eventId + " " + description + " " + count + " " + params);
    }

    public static void trackEventWithValue(Context context, String eventId, String description, int count, String value,
            boolean realTime) {
        LogUtils.info(TAG, eventId + " " + description + " " + count + " " + value);
    }
}
