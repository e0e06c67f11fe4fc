package com.huawei.welink.mail.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.huawei.works.mail.data.bd.MailDetailBD;
import com.huawei.works.mail.log.LogUtils;

/**
 * 切换上一封、下一封邮件时的滑入，与发信等操作的记录
 */
public final class MailAnimationUtils {
    /**
     * 下一封(自右滑入)
     */
    public static final int NEXT = 4;

    private MailAnimationUtils() {
    }

    /**
     * @param mail 切换到的邮件，为 null 时不动
     * @param type NEXT 自右滑入，其他自左
     */
    public static void showAnimation(Activity activity, MailDetailBD mail, int type) {
        if (activity == null || mail == null) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        float from = (type == NEXT ? 1 : -1) * content.getWidth();
        TranslateAnimation animation = new TranslateAnimation(from, 0, 0, 0);
        animation.setDuration(300);
        content.startAnimation(animation);
    }

    public static void reportAction(String action, String label, String value) {
        LogUtils.info("MailAnimationUtils", "%s %s %s", action, label, value);
    }
}
