package com.huawei.it.w3m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A button of the app's navigation bar.
 */
public class MPImageButton extends ImageButton {
    public MPImageButton(Context context) {
        super(context);
    }

    public MPImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
