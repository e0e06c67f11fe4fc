package com.huawei.works.me.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.w3m.core.font.FontManager;
import com.huawei.it.w3m.me.R;
import com.huawei.works.me.widget.MeBaseActivity;

/**
 * General settings: the user's font size.
 */
public class GeneralSettingActivity extends MeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_page_activity);
        setTittleBar(getString(R.string.me_general_title));
        ((TextView) findViewById(R.id.me_page_text)).setText(
                getString(R.string.me_general_text, Math.round(FontManager.getFontPercent() * 100)));
    }
}
