// Stand-in for the IM SDK's URL utility: its error log, and an address as logs show it (without its query).
package com.huawei.im.esdk.utils;

import com.huawei.ecs.mtk.log.Logger;

public class UrlUtil {
    public static String toLogString(String url) {
        return url == null ? "null" : url.replaceAll("\\?.*", "");
    }

    public static void logError(String message) {
        Logger.error("eSpaceService", message);
    }
}
