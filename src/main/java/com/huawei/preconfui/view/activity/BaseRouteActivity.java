package com.huawei.preconfui.view.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * A page without a screen of its own that routes the extras it was opened with.
 */
public abstract class BaseRouteActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onHandleBundle(getIntent().getExtras());
    }

    public abstract void onHandleBundle(Bundle bundle);
}
