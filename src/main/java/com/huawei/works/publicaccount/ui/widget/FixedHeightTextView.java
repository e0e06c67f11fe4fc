package com.huawei.works.publicaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose height stays that of its first layout, whatever text it is given later.
 */
public class FixedHeightTextView extends AppCompatTextView {
    private int fixedHeight;

    public FixedHeightTextView(Context context) {
        super(context);
    }

    public FixedHeightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (fixedHeight == 0) {
            fixedHeight = getMeasuredHeight();
        }
        setMeasuredDimension(getMeasuredWidth(), fixedHeight);
    }
}
