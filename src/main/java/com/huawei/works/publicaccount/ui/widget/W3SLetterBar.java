package com.huawei.works.publicaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The index bar beside the account list.
 */
public class W3SLetterBar extends LetterView {
    public W3SLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
