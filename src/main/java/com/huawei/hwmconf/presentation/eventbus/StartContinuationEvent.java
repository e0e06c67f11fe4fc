/*
 * Carries a context and an integer direction, and holds the context only weakly.
 */
package com.huawei.hwmconf.presentation.eventbus;

import android.content.Context;

import java.lang.ref.WeakReference;

public class StartContinuationEvent {

    private WeakReference<Context> context;
    private int direction;

    public StartContinuationEvent(Context context, int direction) {
        this.context = new WeakReference<>(context);
        this.direction = direction;
    }

    public StartContinuationEvent(Context context) {
        this.context = new WeakReference<>(context);
        // Direction defaults to 0 here.
        this.direction = 0;
    }

    /**
     * Callers must check get() for null, since the context may already be collected.
     */
    public WeakReference<Context> getContext() {
        return context;
    }

    public int getDirection() {
        return direction;
    }
}
