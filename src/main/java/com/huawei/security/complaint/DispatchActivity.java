/*
 * Relaunches the complaint page with all extras of the incoming intent, after the same module
 * injection the complaint page does, then finishes itself.
 */
package com.huawei.security.complaint;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.it.w3m.core.mdm.BaseTranslucentActivity;
import com.huawei.security.complaint.base.cloud.StandarComplaintActivity;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * Dispatch Activity, forwards its extras to the complaint page.
 */
public class DispatchActivity extends BaseTranslucentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ModuleInjector.getInstance().inject("welink.security");
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setClass(this, StandarComplaintActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        // Finishing right after startActivity keeps this translucent screen out of the back stack,
        // so going back skips it.
        finish();
    }

}
