package com.huawei.cloudservice.mediasdk.common.util;

import android.text.TextUtils;

/**
 * A user's combined id in a meeting: his user id, followed by "#" and his site when he has one.
 */
public final class CombinedIdUtil {
    private static final String SEPARATOR = "#";

    private CombinedIdUtil() {
    }

    public static String getCombinedId(String userId, String siteId) {
        if (TextUtils.isEmpty(siteId)) {
            return userId;
        }
        return userId + SEPARATOR + siteId;
    }

    public static String getUserIdFromCombinedId(String combinedId) {
        if (combinedId == null) {
            return null;
        }
        int index = combinedId.indexOf(SEPARATOR);
        return index < 0 ? combinedId : combinedId.substring(0, index);
    }
}
