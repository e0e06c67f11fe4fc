package com.huawei.works.publicaccount.common.utils;

import android.net.Uri;

/**
 * Readies server texts for display, and user texts for sending.
 */
public class TextFormatUtils {
    /** A text without surrounding blanks; "" for null. */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }

    public static String formatText(String text) {
        return format(text);
    }

    /** A file name without its folders. */
    public static String formatFileName(String name) {
        String text = format(name);
        return text.substring(text.lastIndexOf('/') + 1);
    }

    /** A text as it goes into a request (percent-encoded). */
    public static String encode(String text) {
        return Uri.encode(text == null ? "" : text);
    }
}
