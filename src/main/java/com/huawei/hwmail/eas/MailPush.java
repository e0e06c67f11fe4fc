package com.huawei.hwmail.eas;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Observable;

/**
 * 邮件引擎推给界面的消息(附件下载进度 "attachment_size_changed"、邮件已发出 "mail_sent")，在主线程告知观察者
 */
public class MailPush extends Observable {
    private static final MailPush INSTANCE = new MailPush();

    /**
     * 邮箱尚未成功登录过(首次登录中)
     */
    public volatile boolean isFirstMailLogin;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MailPush getInstance() {
        return INSTANCE;
    }

    /**
     * @param message 消息(键 push_message 为类型)
     */
    public void push(Bundle message) {
        mainHandler.post(() -> {
            setChanged();
            notifyObservers(message);
        });
    }
}
