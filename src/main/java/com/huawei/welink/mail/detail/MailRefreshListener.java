package com.huawei.welink.mail.detail;

import com.huawei.works.mail.data.bd.MailDetailBD;

/**
 * 回复或转发的邮件发出后，重新显示详情中的邮件(本地的已读等状态随之更新)
 */
public class MailRefreshListener implements MailSendResultManager.RefreshListener {
    private final ReadMailFragment fragment;

    public MailRefreshListener(ReadMailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MailDetailBD mail = fragment.getMailDetail();
        if (mail != null && fragment.getActivity() != null) {
            fragment.onGetMailDetailSuccess(mail);
        }
    }
}
