package com.huawei.it.w3m.core.weaccess;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.security.base.BaseTitleActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

/**
 * MDM test page: the state of the WeAccess gateway (enabled by policy, signed in).
 */
public class WeAccessInfoActivity extends BaseTitleActivity {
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
        showTitle(getString(R.string.mdm_weaccess_info), R.id.title_text);
        bindBackButton(R.id.back_iv);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.mdm_test_info)).setText(getString(R.string.mdm_weaccess_state,
                String.valueOf(PrivilegeStrings.isWeAccessEnable2()), String.valueOf(PrivilegeStrings.isLoggedIn())));
    }
}
