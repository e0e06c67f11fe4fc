package com.huawei.security.report.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.security.base.BaseTitleActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

/**
 * The notice of the report page: what may be reported and how reports are handled.
 */
public class ReportNoticeActivity extends BaseTitleActivity {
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
        showTitle(getString(R.string.mdm_setting_report_tip), R.id.title_text);
        bindBackButton(R.id.back_iv);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.mdm_test_info)).setText(R.string.mdm_report_notice);
    }
}
