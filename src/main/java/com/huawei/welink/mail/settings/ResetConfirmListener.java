/*
 * Confirm button of the reset dialog built by ResetDataTask: it flags a clear in FileUtils with
 * the login email, then clears the mail database, passing the fragment's callback on cloud builds
 * so the app restarts afterwards, and dismisses the dialog last.
 */
package com.huawei.welink.mail.settings;

import android.content.DialogInterface;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.PlatformApi;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.works.mail.login.LoginApi;

public class ResetConfirmListener implements DialogInterface.OnClickListener {
    final W3Dialog dialog;
    final ResetDataTask task;

    ResetConfirmListener(ResetDataTask task, W3Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        FileUtils.isClearingData = true;
        FileUtils.clearDataEmail = LoginApi.getEmail();
        if (PlatformApi.isCloudVersion()) {
            MailApi.getInstance().oneKeyClearDB(task.fragment.getCallback());
        } else {
            MailApi.getInstance().oneKeyClearDB();
        }
        dialog.dismiss();
    }
}
