package com.huawei.welink.mail.settings;

import android.content.Intent;

import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.mail.R;

/**
 * 已下载附件多久后清理：0 一周，1 两周，2 三周，3 一个月
 */
public class MailRegularCleaningActivity extends MailChoiceActivity {
    @Override
    String[] getChoices() {
        return getResources().getStringArray(R.array.mail_attachment_clean);
    }

    @Override
    int getCurrent() {
        return parse(MailSettings.getInstance().getCleanUpAttachmentLockBack(), 0);
    }

    @Override
    void save(int position, Intent result) {
        MailSettings.getInstance().setCleanUpAttachmentLockBack(String.valueOf(position));
    }
}
