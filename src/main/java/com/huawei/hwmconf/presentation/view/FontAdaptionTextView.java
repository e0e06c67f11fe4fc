package com.huawei.hwmconf.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text shrinks, down to a least size, until it fits the view's width.
 */
public class FontAdaptionTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 10f;

    private final float defaultTextSize;

    public FontAdaptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultTextSize = getTextSize();
    }

    public void setFontAdaptionText(String text) {
        setText(text);
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = defaultTextSize;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        getPaint().setTextSize(size);
        while (width > 0 && size > minSize && text != null && getPaint().measureText(text) > width) {
            size--;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
