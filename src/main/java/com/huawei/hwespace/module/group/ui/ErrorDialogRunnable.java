/*
 * Reacts to a ResponseStatus for the group detail activity. It acts only when the views from
 * access$17900 and access$19000 both exist, and then it hides the second view. If the status is
 * traffic-limited or unavailable, it also deselects the first view. It then shows a W3Dialog with
 * the error text for the current locale and a single confirm button that DialogDismissListener
 * closes.
 */
package com.huawei.hwespace.module.group.ui;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.translate.http.huawei.ResponseStatus;
import com.huawei.it.w3m.core.utility.LocaleUtils;
import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ErrorDialogRunnable implements Runnable {

    final GroupDetailActivity activity;
    /**
     * Supplies both the error checks and the Chinese and English messages used in the dialog.
     */
    final ResponseStatus status;

    ErrorDialogRunnable(GroupDetailActivity activity, ResponseStatus status) {
        this.activity = activity;
        this.status = status;
        // Hotfix hook; a loaded patch may take over this call.
        boolean isSupport = RedirectProxy.redirect("GroupDetailActivity$2(com.huawei.hwespace.module.group.ui.GroupDetailActivity,com.huawei.hwespace.module.translate.http.huawei.ResponseStatus)",
                new Object[]{activity, status}, this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$2$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$2$PatchRedirect).isSupport) {
            return;
        }
        // If either view is null, run does nothing at all, not even the hiding step.
        if (GroupDetailActivity.access$17900(this.activity) != null && GroupDetailActivity.access$19000(this.activity) != null) {
            // 8 is View.GONE, so the second view is hidden for every status before the error check
            // runs, including statuses that show no dialog.
            GroupDetailActivity.access$19000(this.activity).setVisibility(8);
            // Any other status stops here, with the view hidden and no dialog shown.
            if (this.status.isTrafficLimit() || this.status.isUnavailable()) {
                GroupDetailActivity.access$17900(this.activity).setSelected(false);
                W3Dialog dialog = new W3Dialog(this.activity);
                // A Chinese locale gets getErrMessageCn; every other locale gets the English
                // message.
                dialog.setBodyText(LocaleUtils.isChinese() ? this.status.getErrMessageCn() : this.status.getErrMessageEn());
                dialog.setMiddleButtonColor(W3Dialog.MiddleButtonColor.BULE);
                // The listener receives this same dialog so that pressing the button dismisses it.
                dialog.setMiddleButton(this.activity.getString(R.string.im_ok_i_know), new DialogDismissListener(this, dialog));
                dialog.show();
            }

        }

    }
}
