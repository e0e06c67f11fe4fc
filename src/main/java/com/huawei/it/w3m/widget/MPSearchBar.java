package com.huawei.it.w3m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The search entry at the top of a list; a tap opens the search screen.
 */
public class MPSearchBar extends TextView {
    public MPSearchBar(Context context) {
        super(context);
    }

    public MPSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
