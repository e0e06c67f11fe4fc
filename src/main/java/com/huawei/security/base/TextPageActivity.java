package com.huawei.security.base;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

/**
 * A security page that shows one text under its title.
 */
public abstract class TextPageActivity extends BaseTitleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit(Bundle bundle) {
        setContentView(R.layout.mdm_test_info_activity);
    }

    @Override
    protected void initViews() {
        showTitle(getString(getTitleRes()), R.id.title_text);
        bindBackButton(R.id.back_iv);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.mdm_test_info)).setText(getPageText());
    }

    protected abstract int getTitleRes();

    protected abstract CharSequence getPageText();
}
