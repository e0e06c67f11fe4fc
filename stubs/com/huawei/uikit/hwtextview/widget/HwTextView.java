/*
 * Stand-in for the maker's UI kit text view (com.huawei.uikit.hwtextview), which no registry serves: a plain
 * TextView, so that layouts and code that name it show their text.
 */
package com.huawei.uikit.hwtextview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HwTextView extends TextView {
    public HwTextView(Context context) {
        super(context);
    }

    public HwTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
