package com.huawei.hwmcommonui.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout that can show a vertical colour gradation behind its children, e.g. a mask while dragging.
 */
public class GradationLayout extends FrameLayout {
    private int colorStart;
    private int colorEnd;

    public GradationLayout(Context context) {
        super(context);
    }

    public GradationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorStart(int colorStart) {
        this.colorStart = colorStart;
    }

    public void setColorEnd(int colorEnd) {
        this.colorEnd = colorEnd;
    }

    public void showGradation() {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colorStart, colorEnd}));
    }

    public void hideGradation() {
        setBackground(null);
    }
}
