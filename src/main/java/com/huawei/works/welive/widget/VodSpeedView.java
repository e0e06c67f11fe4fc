package com.huawei.works.welive.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The playback speed chooser: 1.0x, 1.25x, 1.5x and 2.0x, reported as speed index 1 to 4.
 */
public class VodSpeedView extends LinearLayout {
    private static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};
    private final TextView[] items = new TextView[SPEEDS.length];
    private OnSpeedListener listener;

    public interface OnSpeedListener {
        void onSpeedclick(int speedIndex);
    }

    public VodSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < SPEEDS.length; i++) {
            final int index = i + 1;
            items[i] = new TextView(context);
            items[i].setText(SPEEDS[i] + "x");
            items[i].setPadding(24, 16, 24, 16);
            items[i].setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSpeedclick(index);
                }
            });
            addView(items[i]);
        }
        setCurSpeed(1.0f);
    }

    public void setOnSpeedListener(OnSpeedListener listener) {
        this.listener = listener;
    }

    /** Marks the current speed in the list. */
    public void setCurSpeed(float speed) {
        for (int i = 0; i < SPEEDS.length; i++) {
            items[i].setTextColor(SPEEDS[i] == speed ? Color.rgb(46, 107, 230) : Color.WHITE);
        }
    }
}
