package com.huawei.works.contact.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The letter bar of the module's A-Z lists: a LetterView on a background, as high as its letters
 * need and the list allows.
 */
public class W3SLetterBar extends LetterView {
    public W3SLetterBar(Context context) {
        super(context);
    }

    public W3SLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetterViewBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** height: the bar's height; maxHeight: the most it may take, -1 for no limit. */
    public void updateHeight(int height, int maxHeight) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = maxHeight < 0 ? height : Math.min(height, maxHeight);
            setLayoutParams(params);
        }
    }

    /** Sets the letters' size for the screen: the module's letter size, smaller in landscape. */
    public void init(Context context) {
        float size = context.getResources().getDimension(com.huawei.works.contact.R.dimen.contacts_letter_height);
        boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setTextSize(landscape ? size * 0.8f : size);
    }

    public void bindActivity(Context context) {
        init(context);
    }
}
