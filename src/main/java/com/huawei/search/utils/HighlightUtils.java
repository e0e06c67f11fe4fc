package com.huawei.search.utils;

import java.util.Locale;

/**
 * Shows the parts of a text that the search service marked as matching (<font color='red'>...</font>) in the
 * given colour.
 */
public class HighlightUtils {
    public static String applyHighlightColor(String text, int color) {
        if (text == null) {
            return null;
        }
        String hex = String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
        return text.replace("<font color='red'>", "<font color='" + hex + "'>");
    }
}
