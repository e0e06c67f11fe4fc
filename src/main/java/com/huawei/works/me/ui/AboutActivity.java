package com.huawei.works.me.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.w3m.me.R;
import com.huawei.works.me.util.AppConfig;
import com.huawei.works.me.widget.MeBaseActivity;

/**
 * About: the app's name and version.
 */
public class AboutActivity extends MeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_page_activity);
        setTittleBar(getString(R.string.me_about_title));
        ((TextView) findViewById(R.id.me_page_text)).setText(
                getString(R.string.me_about_text, getString(R.string.app_name), AppConfig.getVersionName()));
    }
}
