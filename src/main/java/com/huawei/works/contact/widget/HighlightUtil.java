package com.huawei.works.contact.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * The text with each occurrence of the keyword (any case) in the colour.
 */
public final class HighlightUtil {
    private HighlightUtil() {
    }

    public static CharSequence highlight(String text, String keyword, int color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return text == null ? "" : text;
        }
        SpannableString span = new SpannableString(text);
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = lower.indexOf(key);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(color), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lower.indexOf(key, from + key.length());
        }
        return span;
    }
}
