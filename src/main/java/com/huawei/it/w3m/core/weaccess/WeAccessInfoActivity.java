package com.huawei.it.w3m.core.weaccess;

import com.huawei.security.base.TextPageActivity;
import com.huawei.works.mdm.R;

/**
 * MDM test page: the state of the WeAccess gateway (enabled by policy, signed in).
 */
public class WeAccessInfoActivity extends TextPageActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mdm_weaccess_info;
    }

    @Override
    protected CharSequence getPageText() {
        return getString(R.string.mdm_weaccess_state,
                String.valueOf(PrivilegeStrings.isWeAccessEnable2()), String.valueOf(PrivilegeStrings.isLoggedIn()));
    }
}
