package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout whose scrolling moves by the given share of the finger's travel.
 */
public class CustomLayoutManager extends LinearLayoutManager {
    private double speedRatio = 1;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int wanted = (int) (dy * speedRatio);
        int scrolled = super.scrollVerticallyBy(wanted, recycler, state);
        // a scroll cut short at an end reports the finger's whole travel as not taken
        return scrolled == wanted ? dy : scrolled;
    }
}
