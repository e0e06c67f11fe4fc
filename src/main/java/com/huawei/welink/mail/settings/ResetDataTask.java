/*
 * Runnable the settings fragment posts for a 3.5 second hold on the sync-days row; if the fragment
 * still has an activity, it shows a dialog whose confirm button resets the mail data and whose
 * cancel button just closes it.
 */
package com.huawei.welink.mail.settings;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.mail.R;

public class ResetDataTask implements Runnable {

    final MailSettingsFragment fragment;

    ResetDataTask(MailSettingsFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        W3Dialog w3Dialog = new W3Dialog(fragment.getActivity());
        w3Dialog.setBodyText(fragment.getString(R.string.mail_reset_mail_data));
        w3Dialog.setLeftButton(fragment.getString(R.string.mail_sure), new ResetConfirmListener(this, w3Dialog));
        w3Dialog.setRightButton(fragment.getString(R.string.mail_cancel), new ResetCancelListener(this, w3Dialog));
        w3Dialog.show();
    }
}
