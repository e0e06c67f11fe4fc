package com.huawei.welink.mail.settings;

import android.content.Intent;

import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.mail.R;

/**
 * 免打扰：开启后不提醒新邮件
 */
public class DonotDisturbActivity extends MailChoiceActivity {
    @Override
    String[] getChoices() {
        return new String[]{getString(R.string.mail_enable), getString(R.string.mail_disable)};
    }

    @Override
    int getCurrent() {
        return "1".equals(MailSettings.getInstance().getValue("doNotDisturb")) ? 0 : 1;
    }

    @Override
    void save(int position, Intent result) {
        MailSettings.getInstance().setValue("doNotDisturb", position == 0 ? "1" : "0");
    }
}
