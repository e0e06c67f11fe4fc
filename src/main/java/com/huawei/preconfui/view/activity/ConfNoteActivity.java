package com.huawei.preconfui.view.activity;

import android.widget.TextView;

import com.huawei.preconfui.R;

/**
 * Page showing a meeting's notes.
 */
public class ConfNoteActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_page;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_conf_note);
    }
}
