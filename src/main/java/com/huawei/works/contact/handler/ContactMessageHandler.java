package com.huawei.works.contact.handler;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.works.contact.util.ConfirmDialogUtil;

/**
 * Shows what a screen's view model tells the user: 1001 a message to confirm, 1002 a toast (the
 * text in the message's obj); other codes are the screen's own.
 */
public class ContactMessageHandler {
    public void handleMessage(Activity activity, Message message) {
        if (activity == null || activity.isFinishing() || !(message.obj instanceof String)
                || TextUtils.isEmpty((String) message.obj)) {
            return;
        }
        if (message.what == 1001) {
            ConfirmDialogUtil.showConfirmDialog(activity, (String) message.obj);
        } else if (message.what == 1002) {
            ToastUtil.makeText(activity, (String) message.obj).show();
        }
    }
}
