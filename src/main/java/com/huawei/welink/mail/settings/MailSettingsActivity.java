package com.huawei.welink.mail.settings;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.welink.mail.R;
import com.huawei.welink.mail.base.MailBaseActivity;

/**
 * 邮件设置(ui://welink.mail/mailSettings)：放置 MailSettingsFragment
 */
public class MailSettingsActivity extends MailBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.mail_settings_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.mail_settings_container, new MailSettingsFragment()).commit();
        }
    }
}
