package com.huawei.works.me.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.it.w3m.appmanager.router.AppRouter;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.it.w3m.me.R;
import com.huawei.works.me.util.LogUtil;
import com.huawei.works.me.widget.MeBaseActivity;

/**
 * Account and security: the signed-in account and its company, and the security module's page (app lock,
 * screenshot audit, audit terms).
 */
public class AccountSafeActivity extends MeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_account_safe_activity);
        setTittleBar(getString(R.string.me_account_safe_title));
        LoginManager login = LoginManager.getInstance();
        ((TextView) findViewById(R.id.me_page_text)).setText(
                getString(R.string.me_account_safe_text, login.getUserName(), login.getTenantId()));
        findViewById(R.id.me_account_security).setOnClickListener(v -> {
            try {
                AppRouter.getInstance().openUri(this, "ui://welink.security");
            } catch (Exception e) {
                LogUtil.logException(e);
            }
        });
    }
}
