package com.huawei.it.w3m.core.mdm;

import android.os.Bundle;
import android.widget.TextView;

import com.huawei.security.base.BaseTitleActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;
import com.huawei.works.mdm.R;

/**
 * MDM test page for IM messages: whether the chat of the IM module is under the MDM's protection
 * (the screenshot policy of its alias).
 */
public class IMMsgTestActivity extends BaseTitleActivity {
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
        showTitle(getString(R.string.mdm_im_msg_test), R.id.title_text);
        bindBackButton(R.id.back_iv);
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.mdm_test_info)).setText(getString(R.string.mdm_im_msg_state,
                String.valueOf(!MDM.api2().isScreenCaptureAllowed("welink.im"))));
    }
}
