package com.huawei.works.contact.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Long names in one line: the text is shown whole when it fits and cut with "…" in the middle of the
 * line's end otherwise.
 */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    /** Keeps the text on one line, ending in "…" when it is wider than the view. */
    public static void adjustText(String text, TextView view) {
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setText(text);
    }

    public static void setText(String text, TextView view) {
        adjustText(text, view);
    }
}
