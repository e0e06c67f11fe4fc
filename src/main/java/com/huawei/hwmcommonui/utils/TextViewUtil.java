package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Puts texts into text views, ellipsizing them to the width they may take.
 */
public class TextViewUtil {
    private TextViewUtil() {
    }

    /**
     * Shows the text in one line, cut with an ellipsis at its end when it is too long.
     */
    public static void adjustText(TextView textView, String text) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(text);
    }

    public static void applyText(TextView textView, String text) {
        adjustText(textView, text);
    }

    /**
     * Shows the text, at most maxWidth pixels wide, and returns the width it takes.
     */
    public static int fitText(TextView textView, String text, int maxWidth, Context context) {
        int width = Math.min((int) Math.ceil(textView.getPaint().measureText(text == null ? "" : text)), maxWidth);
        textView.setMaxWidth(maxWidth);
        adjustText(textView, text);
        return width;
    }

    public static void setTextWithMaxWidth(TextView textView, String text, int maxWidth, Context context) {
        fitText(textView, text, maxWidth, context);
    }

    /**
     * Shows the text and gives its whole wording to accessibility, even where it is cut.
     */
    public static void bindFullText(TextView textView, String text) {
        textView.setText(text);
        textView.setContentDescription(text);
    }
}
