/*
 * Keeps its own content from being padded by the left, top and right system window insets, letting
 * only the bottom inset through. Both the legacy fitSystemWindows path and the WindowInsets path
 * record the three dropped values in systemInsets and pass on insets with those sides set to zero.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.huawei.hwmlogger.HCLog;

public class ResizeRelativeLayout extends RelativeLayout {

    private static final String TAG = ResizeRelativeLayout.class.getSimpleName();

    /**
     * Index 0 is left, 1 top and 2 right, as last reported by either inset path.
     */
    private int[] systemInsets = new int[4];

    public ResizeRelativeLayout(Context context) {
        super(context);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {

        systemInsets[0] = insets.left;
        systemInsets[1] = insets.top;
        systemInsets[2] = insets.right;

        // Zeroing the Rect in place before passing it on means the parent handling only applies
        // the bottom inset.
        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        return super.fitSystemWindows(insets);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        systemInsets[0] = insets.getSystemWindowInsetLeft();
        systemInsets[1] = insets.getSystemWindowInsetTop();
        systemInsets[2] = insets.getSystemWindowInsetRight();

        HCLog.d(TAG, " mInsets[0]: " + systemInsets[0] +
                " mInsets[1]: " + systemInsets[1] +
                " mInsets[2]: " + systemInsets[2]);

        // A copy with left, top and right set to 0 and the original bottom inset is passed on, so
        // only the bottom side affects layout.
        return super.onApplyWindowInsets(
                insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
    }
}
