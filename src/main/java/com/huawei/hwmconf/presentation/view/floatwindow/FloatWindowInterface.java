package com.huawei.hwmconf.presentation.view.floatwindow;

import android.view.WindowManager;

/**
 * A floating window of the meeting: its size, and the window parameters it is placed with.
 */
public interface FloatWindowInterface {
    void setParams(WindowManager.LayoutParams params);

    int getViewWidth();

    int getViewHeight();

    void addListener();

    void removeListener();

    /**
     * The window is gone: let go of what it holds.
     */
    void onRelease();
}
