package com.huawei.works.publicaccount.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A message text that is cut to {@link #COLLAPSED_LINES} lines until the user expands it. Its content and its
 * expand label have their own sizes and colours.
 */
public class ExpandedTextView extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 10;

    /**
     * Whether a long text is shown whole or cut.
     */
    public enum ExpandedTextStatus {
        EXPANDED, COLLAPSED
    }

    private float expandTextSize;
    private int expandTextColor;

    public ExpandedTextView(Context context) {
        super(context);
    }

    public ExpandedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentTextSize(int unit, float size) {
        setTextSize(unit, size);
    }

    public void setExpandTextSize(int unit, float size) {
        expandTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
    }

    public float getExpandTextSize() {
        return expandTextSize;
    }

    public void setExpandTextColor(int color) {
        expandTextColor = color;
    }

    public int getExpandTextColor() {
        return expandTextColor;
    }

    /** Shows the whole text, or cuts it to the collapsed lines. */
    public void applyStatus(ExpandedTextStatus status) {
        setMaxLines(status == ExpandedTextStatus.COLLAPSED ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    /** Makes the links of the kinds given (Linkify mask) tappable. */
    public void setAutoLink(int mask) {
        setAutoLinkMask(mask);
    }
}
