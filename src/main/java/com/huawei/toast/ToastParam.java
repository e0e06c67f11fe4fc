/*
 * Carries one toast request's settings from ToastBuilder.show to the main-thread code that builds
 * and shows the toast, so later changes on the shared builder don't reach a pending toast. Getters
 * and setters store values without validation. ToastBuilder reads a gravity of -1 as "none", a
 * maxTextWidth of zero or less as unlimited, and a null truncateAt as END.
 */
package com.huawei.toast;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class ToastParam {

    /**
     * This is the same WeakReference object the builder holds. If the context is collected before
     * the main thread runs, the toast is skipped.
     */
    private WeakReference<Context> contextReference;

    private TextUtils.TruncateAt truncateAt;

    private String text;
    private int maxTextWidth;
    private int gravity;
    /**
     * Compared against Toast.LENGTH_SHORT to choose a 2000 or 3500 ms floating duration.
     */
    private int duration;

    private boolean singleLine;
    private boolean backgroundShow;

    /**
     * Has an effect only when overlay permission is granted; otherwise a normal toast is shown.
     */
    private boolean floating;

    public TextUtils.TruncateAt getTruncateAt() {
        return truncateAt;
    }

    public WeakReference<Context> getContextReference() {
        return contextReference;
    }

    public int getDuration() {
        return duration;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMaxTextWidth() {
        return maxTextWidth;
    }

    public String getText() {
        return text;
    }

    public boolean isBackgroundShow() {
        return backgroundShow;
    }

    public boolean isFloating() {
        return floating;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setBackgroundShow(boolean backgroundShow) {
        this.backgroundShow = backgroundShow;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }


    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setTruncateAt(TextUtils.TruncateAt t) {
        this.truncateAt = t;
    }

    public void setContextReference(WeakReference<Context> contextReference) {
        this.contextReference = contextReference;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMaxTextWidth(int maxTextWidth) {
        this.maxTextWidth = maxTextWidth;
    }

    public void setText(String text) {
        this.text = text;
    }
}
