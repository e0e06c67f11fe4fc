package com.huawei.cloudservice.mediasdk.common.util;

import android.text.TextUtils;

/**
 * The order of a meeting's users: the user himself first, then the host, the others as they are (0).
 */
public final class ConfUserUtils {
    private ConfUserUtils() {
    }

    public static int confUserSortCompare(String id1, String id2, String selfId, String chairmanId) {
        int rank1 = rank(id1, selfId, chairmanId);
        int rank2 = rank(id2, selfId, chairmanId);
        return Integer.compare(rank1, rank2);
    }

    private static int rank(String id, String selfId, String chairmanId) {
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, selfId)) {
            return 0;
        }
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, chairmanId)) {
            return 1;
        }
        return 2;
    }
}
