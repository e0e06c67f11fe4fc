package com.huawei.chipmdm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.works.mdm.R;

/**
 * Tells the user that the account is bound to another device with a secure chip, so the company's
 * protected data stays there.
 */
public class BindDeviceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdm_bind_device_activity);
        TextView message = findViewById(R.id.mdm_bind_device_message);
        message.setText(R.string.mdm_bind_device_other);
        findViewById(R.id.mdm_bind_device_ok).setOnClickListener(v -> finish());
    }
}
