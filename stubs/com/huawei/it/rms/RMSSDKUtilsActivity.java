// Stand-in for the RMS SDK's screen that opens a rights-protected file: without an RMS server it says so.
package com.huawei.it.rms;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RMSSDKUtilsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("No rights-management server is reachable, so this protected file cannot be opened:\n"
                + getIntent().getStringExtra("rmspath"));
        setContentView(text);
    }
}
