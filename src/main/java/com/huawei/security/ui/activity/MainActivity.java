package com.huawei.security.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.security.base.BaseTitleActivity;
import com.huawei.security.lock.ui.SecurityLockSettingActivity;
import com.huawei.security.screenshot.ui.SecurityScreenShotActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

/**
 * The security module's home: the app lock settings, the screenshot audit and the audit terms.
 */
public class MainActivity extends BaseTitleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInit(Bundle bundle) {
        setContentView(R.layout.mdm_security_main_layout);
    }

    @Override
    protected void initViews() {
        showTitle(getString(R.string.mdm_security_title), R.id.title_text);
        bindBackButton(R.id.back_iv);
        findViewById(R.id.mdm_security_main_lock).setOnClickListener(v -> startActivity(new Intent(this, SecurityLockSettingActivity.class)));
        findViewById(R.id.mdm_security_main_screenshot).setOnClickListener(v -> startActivity(new Intent(this, SecurityScreenShotActivity.class)));
        findViewById(R.id.mdm_security_main_terms).setOnClickListener(v -> startActivity(new Intent(this, SecurityAuditTermsActivity.class)));
    }

    @Override
    protected void initData() {
    }
}
