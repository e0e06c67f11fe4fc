package com.huawei.conference.utils;

import android.net.Uri;

/**
 * Text put into the module's URIs.
 */
public final class TextFormatUtil {
    private TextFormatUtil() {
    }

    /**
     * The text encoded for a URI's query; empty for none.
     */
    public static String encode(String text) {
        return text == null ? "" : Uri.encode(text);
    }
}
