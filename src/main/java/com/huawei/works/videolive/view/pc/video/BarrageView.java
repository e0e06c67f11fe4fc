package com.huawei.works.videolive.view.pc.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.works.videolive.entity.BarrageMessage;

/**
 * Messages flying over the video in full screen (barrage): the latest few, each as "sender: text"; nothing is
 * added while paused or switched off.
 */
public class BarrageView extends LinearLayout {
    private static final int MAX_LINES = 5;
    private boolean paused;
    private boolean showBarrage;
    private boolean fullScreen;

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addBarrage(BarrageMessage message) {
        if (paused || !showBarrage) {
            return;
        }
        TextView line = new TextView(getContext());
        line.setText(message.getSender() + ": " + message.getShowContent());
        addView(line);
        while (getChildCount() > MAX_LINES) {
            removeViewAt(0);
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setShowBarrage(boolean show) {
        showBarrage = show;
        if (!show) {
            removeAllViews();
        }
    }

    public void setFullScreen(boolean isFull) {
        fullScreen = isFull;
    }
}
