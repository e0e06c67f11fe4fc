package com.huawei.works.contact.util;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When each avatar address's picture last changed, so that its loads ask for the new picture (ImageSignature).
 */
public final class IconCacheUtil {
    private static final Map<String, String> LAST_UPDATES = new ConcurrentHashMap<>();

    private IconCacheUtil() {
    }

    /** The picture at this address changed at lastUpdate. */
    public static void refreshIconCache(String url, String lastUpdate) {
        if (!TextUtils.isEmpty(url) && lastUpdate != null) {
            LAST_UPDATES.put(url, lastUpdate);
        }
    }

    /** When the picture at this address last changed, or "" while it never did in this run. */
    public static String getLastUpdate(String url) {
        String lastUpdate = url == null ? null : LAST_UPDATES.get(url);
        return lastUpdate == null ? "" : lastUpdate;
    }
}
