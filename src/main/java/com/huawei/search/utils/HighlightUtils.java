package com.huawei.search.utils;

import android.widget.TextView;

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

    /** A read result's text shows in the colour at 60 % opacity, an unread one in the colour itself. */
    public static void setReadStyle(TextView textView, boolean read, int color) {
        textView.setTextColor(read ? (color & 0xFFFFFF) | 0x99000000 : color);
    }
}
