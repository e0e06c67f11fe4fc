package com.huawei.preconfui.view.activity;

import android.widget.TextView;

import com.huawei.preconfui.R;

/**
 * Main page of the meeting bundle.
 */
public class ConfMainActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_page;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_main);
    }
}
