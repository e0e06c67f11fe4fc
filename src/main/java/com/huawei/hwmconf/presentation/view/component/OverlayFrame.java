package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * Covers the meeting screen with a spinner while the own role switches; meanwhile it takes all
 * touches.
 */
public class OverlayFrame extends FrameLayout {
    private final ProgressBar mProgress;
    private boolean isSwitchStart;

    public OverlayFrame(Context context) {
        this(context, null);
    }

    public OverlayFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setIsSwitchStart(false);
    }

    public void setIsSwitchStart(boolean switchStart) {
        isSwitchStart = switchStart;
        mProgress.setVisibility(switchStart ? VISIBLE : GONE);
        setVisibility(switchStart ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwitchStart || super.onTouchEvent(event);
    }
}
