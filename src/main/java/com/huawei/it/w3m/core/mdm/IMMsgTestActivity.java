package com.huawei.it.w3m.core.mdm;

import com.huawei.security.base.TextPageActivity;
import com.huawei.works.mdm.R;

/**
 * MDM test page for IM messages: whether the chat of the IM module is under the MDM's protection
 * (the screenshot policy of its alias).
 */
public class IMMsgTestActivity extends TextPageActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mdm_im_msg_test;
    }

    @Override
    protected CharSequence getPageText() {
        return getString(R.string.mdm_im_msg_state,
                String.valueOf(!MDM.api().isScreenCaptureAllowed("welink.im")));
    }
}
