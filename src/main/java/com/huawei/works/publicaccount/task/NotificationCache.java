package com.huawei.works.publicaccount.task;

import java.util.HashMap;

/**
 * The notifications shown for public-account messages: account id to notification id, so that opening an
 * account's chat can take its notification away.
 */
public class NotificationCache {
    private static final HashMap<String, Integer> NOTIFICATIONS = new HashMap<>();

    public static synchronized HashMap<String, Integer> getNotificationMap() {
        return NOTIFICATIONS;
    }
}
