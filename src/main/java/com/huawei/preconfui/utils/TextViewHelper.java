package com.huawei.preconfui.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Sets a text view's text, ending it with an ellipsis where it does not fit its one line.
 */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    public static void applyText(TextView view, String text) {
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(text);
    }
}
