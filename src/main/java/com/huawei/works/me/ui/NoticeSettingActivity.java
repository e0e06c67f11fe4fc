package com.huawei.works.me.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.huawei.it.w3m.me.R;
import com.huawei.works.me.widget.MeBaseActivity;

/**
 * New-message notices: whether the system lets the app post them.
 */
public class NoticeSettingActivity extends MeBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_page_activity);
        setTittleBar(getString(R.string.me_notice_title));
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        ((TextView) findViewById(R.id.me_page_text)).setText(enabled ? R.string.me_notice_on : R.string.me_notice_off);
    }
}
