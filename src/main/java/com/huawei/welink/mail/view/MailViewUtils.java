package com.huawei.welink.mail.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 邮件界面之间共用的状态：正在写邮件的界面、是否在邮件详情中、是否私密邮件
 */
public final class MailViewUtils {
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    private static volatile boolean detailShowing;

    private static volatile boolean privateMail;

    private MailViewUtils() {
    }

    public static void setActivity(Activity current) {
        activity = new WeakReference<>(current);
    }

    public static void setDetailFlag(boolean showing) {
        detailShowing = showing;
    }

    public static void setPrivateMail(boolean isPrivate) {
        privateMail = isPrivate;
    }
}
