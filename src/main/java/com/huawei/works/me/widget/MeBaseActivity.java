package com.huawei.works.me.widget;

import android.widget.TextView;

import com.huawei.it.w3m.core.base.BaseActivity;
import com.huawei.it.w3m.me.R;

/**
 * Base of the "me" screens: their layouts carry a title bar (me_title) with a back button (me_back).
 */
public class MeBaseActivity extends BaseActivity {
    /**
     * Shows the title in the title bar; its back button closes the screen.
     */
    protected void setTittleBar(String title) {
        setTitle(title);
        ((TextView) findViewById(R.id.me_title)).setText(title);
        findViewById(R.id.me_back).setOnClickListener(v -> finish());
    }
}
