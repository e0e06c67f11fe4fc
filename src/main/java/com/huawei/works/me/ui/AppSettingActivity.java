package com.huawei.works.me.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.it.w3m.me.R;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.me.widget.MeBaseActivity;

/**
 * App settings: the modules (apps) the app holds.
 */
public class AppSettingActivity extends MeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_page_activity);
        setTittleBar(getString(R.string.me_app_setting_title));
        ((TextView) findViewById(R.id.me_page_text)).setText(TextUtils.join("\n", ModuleInjector.getInstance().getAliases()));
    }
}
