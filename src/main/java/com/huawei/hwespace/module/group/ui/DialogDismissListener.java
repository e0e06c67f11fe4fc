/*
 * Closes a W3Dialog when its button is pressed. ErrorDialogRunnable creates one of these for each
 * error dialog and passes in that same dialog, so the button closes exactly the dialog it belongs
 * to.
 */
package com.huawei.hwespace.module.group.ui;

import android.content.DialogInterface;

import com.huawei.it.w3m.widget.dialog.W3Dialog;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    final ErrorDialogRunnable runnable;
    /**
     * The dialog this listener closes; it must be the one whose button the listener is attached
     * to.
     */
    final W3Dialog dialog;

    DialogDismissListener(ErrorDialogRunnable runnable, W3Dialog dialog) {
        this.runnable = runnable;
        this.dialog = dialog;
        // Hotfix hook; a loaded patch may take over this call.
        boolean isSupport = RedirectProxy.redirect("GroupDetailActivity$2$1(com.huawei.hwespace.module.group.ui.GroupDetailActivity$2,com.huawei.it.w3m.widget.dialog.W3Dialog)",
                new Object[]{runnable, dialog}, this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$2$1$PatchRedirect).isSupport;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is boxed so it can go in the Object[] handed to the hook; when the hook
        // reports isSupport, the dismiss below is skipped.
        if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i)},
                this, RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$2$1$PatchRedirect).isSupport) {
            return;
        }
        // Both arguments are ignored; the stored dialog is dismissed instead of dialogInterface.
        this.dialog.dismiss();
    }
}
