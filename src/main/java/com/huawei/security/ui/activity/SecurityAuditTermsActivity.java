package com.huawei.security.ui.activity;

import com.huawei.security.base.TextPageActivity;
import com.huawei.works.mdm.R;

/**
 * The terms of the security audit: what the app records of the user's actions on company data.
 */
public class SecurityAuditTermsActivity extends TextPageActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mdm_audit_terms_title;
    }

    @Override
    protected CharSequence getPageText() {
        return getString(R.string.mdm_audit_terms);
    }
}
