package com.huawei.preconfui.view.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base page of the booking module: sets the layout of bindLayout, then runs initNavigation,
 * initView and initData.
 */
public abstract class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        initNavigation();
        initView();
        initData();
    }

    public abstract int bindLayout();

    public void initNavigation() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public Activity getActivity() {
        return this;
    }
}
