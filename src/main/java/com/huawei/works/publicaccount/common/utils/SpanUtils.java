package com.huawei.works.publicaccount.common.utils;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Copies the styles of a text onto its display copy.
 */
public class SpanUtils {
    /**
     * Puts the spans of the text onto the builder, which holds the same characters; true when the text carries
     * none (plain text, whose links are not to be kept).
     */
    public static boolean applySpans(Activity context, CharSequence text, SpannableStringBuilder style) {
        if (!(text instanceof Spanned)) {
            return true;
        }
        Spanned spanned = (Spanned) text;
        for (Object span : spanned.getSpans(0, spanned.length(), Object.class)) {
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);
            if (end <= style.length()) {
                style.setSpan(span, start, end, spanned.getSpanFlags(span));
            }
        }
        return false;
    }
}
