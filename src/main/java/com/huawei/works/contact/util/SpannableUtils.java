package com.huawei.works.contact.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

/** Colours or links a part of a text, where the part first stands in it. */
public final class SpannableUtils {
    private SpannableUtils() {
    }

    public static void highlightText(Context context, SpannableString text, String part, int colorRes, boolean bold) {
        int start = text.toString().indexOf(part);
        if (start < 0 || part.isEmpty()) {
            return;
        }
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes, null)), start, start + part.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The part, in the colour, hands a tap to the listener (the text view needs a LinkMovementMethod). */
    public static void setClickableText(Context context, SpannableString text, String part, int colorRes,
            View.OnClickListener listener) {
        int start = text.toString().indexOf(part);
        if (start < 0 || part.isEmpty()) {
            return;
        }
        int color = context.getResources().getColor(colorRes, null);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(false);
            }
        }, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
