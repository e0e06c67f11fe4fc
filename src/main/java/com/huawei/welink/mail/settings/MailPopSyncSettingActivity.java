package com.huawei.welink.mail.settings;

import android.content.Intent;

import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.mail.R;

/**
 * POP 收信后是否保留服务器上的邮件(开为保留)
 */
public class MailPopSyncSettingActivity extends MailChoiceActivity {
    @Override
    String[] getChoices() {
        return new String[]{getString(R.string.mail_enable), getString(R.string.mail_disable)};
    }

    @Override
    int getCurrent() {
        return "1".equals(MailSettings.getInstance().getValue("popKeepOnServer")) ? 0 : 1;
    }

    @Override
    void save(int position, Intent result) {
        MailSettings.getInstance().setValue("popKeepOnServer", position == 0 ? "1" : "0");
    }
}
