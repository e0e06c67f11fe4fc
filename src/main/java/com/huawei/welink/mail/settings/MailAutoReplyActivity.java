package com.huawei.welink.mail.settings;

import android.content.Intent;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.welink.mail.R;
import com.huawei.works.mail.data.bd.OofBD;

import org.greenrobot.eventbus.EventBus;

/**
 * 自动回复开(外出状态 2)或关(0)；保存后通知设置页
 */
public class MailAutoReplyActivity extends MailChoiceActivity {
    /**
     * 自动回复设置已改变
     */
    public static class AutoReplySettingChangedEvent {
        public final OofBD oof;

        public AutoReplySettingChangedEvent(OofBD oof) {
            this.oof = oof;
        }
    }

    @Override
    String[] getChoices() {
        return new String[]{getString(R.string.mail_enable), getString(R.string.mail_disable)};
    }

    @Override
    int getCurrent() {
        return MailApi.getInstance().getOof(null).getOofState() == 2 ? 0 : 1;
    }

    @Override
    void save(int position, Intent result) {
        OofBD oof = MailApi.getInstance().getOof(null);
        oof.setOofState(position == 0 ? 2 : 0);
        MailApi.getInstance().setOof(oof);
        result.putExtra("autoReplyEnable", String.valueOf(oof.getOofState())).putExtra("saveSettingSuccess", "1");
        EventBus.getDefault().post(new AutoReplySettingChangedEvent(oof));
    }
}
