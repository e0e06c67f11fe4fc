package com.huawei.it.w3m.core.mdm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.works.mdm.R;

/**
 * Tells the user that the company changed the cipher of protected files: the files kept so far can no
 * longer be read, so the user signs in again.
 */
public class DialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdm_bind_device_activity);
        ((TextView) findViewById(R.id.mdm_bind_device_message)).setText(R.string.mdm_encrypt_algorithm_changed);
        findViewById(R.id.mdm_bind_device_ok).setOnClickListener(v -> {
            finish();
            CoreAdapter.getInstance().logout();
        });
    }
}
