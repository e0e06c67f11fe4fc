package com.huawei.security.report.ui;

import com.huawei.security.base.TextPageActivity;
import com.huawei.works.mdm.R;

/**
 * The notice of the report page: what may be reported and how reports are handled.
 */
public class ReportNoticeActivity extends TextPageActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mdm_setting_report_tip;
    }

    @Override
    protected CharSequence getPageText() {
        return getString(R.string.mdm_report_notice);
    }
}
