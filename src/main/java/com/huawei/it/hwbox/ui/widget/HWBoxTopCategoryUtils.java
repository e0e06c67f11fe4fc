package com.huawei.it.hwbox.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The category bar above a file list (its slot in the layout; the search pages hide it).
 */
public class HWBoxTopCategoryUtils extends LinearLayout {
    public HWBoxTopCategoryUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
