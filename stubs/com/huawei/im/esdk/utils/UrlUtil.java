// Stand-in for the IM SDK's URL utility: its error log.
package com.huawei.im.esdk.utils;

import com.huawei.ecs.mtk.log.Logger;

public class UrlUtil {
    public static void logError(String message) {
        Logger.error("eSpaceService", message);
    }
}
