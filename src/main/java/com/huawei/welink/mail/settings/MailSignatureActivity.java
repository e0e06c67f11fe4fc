package com.huawei.welink.mail.settings;

import android.content.Intent;

import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.mail.R;

/**
 * 邮件签名：公司签名(0)、我的签名(1)、设备签名(2)，或不加签名
 */
public class MailSignatureActivity extends MailChoiceActivity {
    private static final int NONE = 3;

    @Override
    String[] getChoices() {
        return getResources().getStringArray(R.array.mail_signature_types);
    }

    @Override
    int getCurrent() {
        if (!"1".equals(MailSettings.getInstance().getSignatureEnable("1"))) {
            return NONE;
        }
        return parse(MailSettings.getInstance().getChooseSignatureType(), -1);
    }

    @Override
    void save(int position, Intent result) {
        MailSettings.getInstance().setSignatureEnable(position == NONE ? "0" : "1");
        if (position != NONE) {
            MailSettings.getInstance().setChooseSignatureType(String.valueOf(position));
        }
    }
}
