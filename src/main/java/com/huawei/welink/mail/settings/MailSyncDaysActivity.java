package com.huawei.welink.mail.settings;

import android.content.Intent;

import com.huawei.hwmail.setting.MailSettings;
import com.huawei.welink.mail.R;

/**
 * 同步多少天的邮件：设置中保存所选在 mail_day 中的位置
 */
public class MailSyncDaysActivity extends MailChoiceActivity {
    /**
     * 未设置时同步一周
     */
    static final int DEFAULT_SYNC_LOOK_BACK = 2;

    /**
     * @param syncBack 设置中保存的位置
     * @param values mail_day 的文字
     * @return 显示的文字；未设置或无效时为缺省值的文字
     */
    public static String getSyncDaysText(String syncBack, String[] values) {
        int index = parse(syncBack, DEFAULT_SYNC_LOOK_BACK);
        return values[index >= 0 && index < values.length ? index : DEFAULT_SYNC_LOOK_BACK];
    }

    @Override
    String[] getChoices() {
        return getResources().getStringArray(R.array.mail_day);
    }

    @Override
    int getCurrent() {
        return parse(MailSettings.getInstance().getSyncLookBack(), DEFAULT_SYNC_LOOK_BACK);
    }

    @Override
    void save(int position, Intent result) {
        MailSettings.getInstance().setSyncLookBack(String.valueOf(position));
    }
}
