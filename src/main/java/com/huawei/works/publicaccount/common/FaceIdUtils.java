package com.huawei.works.publicaccount.common;

import java.util.Locale;

/**
 * The key a user's picture is kept under: the user's account in lower case.
 */
public class FaceIdUtils {
    public static String getFaceId(String workId) {
        return workId == null ? "" : workId.trim().toLowerCase(Locale.ROOT);
    }
}
