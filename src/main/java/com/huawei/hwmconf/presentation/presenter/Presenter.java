package com.huawei.hwmconf.presentation.presenter;

/**
 * A screen's presenter follows its screen's life: resumed, paused, stopped and destroyed with it.
 */
public interface Presenter {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
