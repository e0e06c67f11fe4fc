package com.huawei.welink.mail.detail;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.huawei.welink.mail.R;

/**
 * 回复或转发后在详情中跟踪发送：提示"发送中"，邮件发出(推送 mail_sent)后提示并告知监听者
 */
public class MailSendResultManager {
    /**
     * 邮件已发出
     */
    public interface RefreshListener {
        void onRefresh();
    }

    private final Activity activity;

    private final Handler handler;

    private RefreshListener refreshListener;

    private boolean sending;

    public MailSendResultManager(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void start() {
        sending = true;
        if (activity != null) {
            Toast.makeText(activity, R.string.mail_sending, Toast.LENGTH_SHORT).show();
        }
    }

    public void onMailSent() {
        if (!sending) {
            return;
        }
        sending = false;
        handler.post(() -> {
            if (activity != null && !activity.isFinishing()) {
                Toast.makeText(activity, R.string.mail_send_success, Toast.LENGTH_SHORT).show();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }
}
