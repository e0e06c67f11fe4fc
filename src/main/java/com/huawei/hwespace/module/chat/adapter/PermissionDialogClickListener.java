/*
 * Button handler for the dialog that PhonePermissionCallback shows when the phone-state permission
 * is permanently denied. It is passed next to the cancel label and only closes the dialog.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.content.DialogInterface;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    final PhonePermissionCallback outer;

    PermissionDialogClickListener(PhonePermissionCallback callback) {
        this.outer = callback;
        RedirectProxy.redirect("ChatAdapter$32$1(com.huawei.hwespace.module.chat.adapter.ChatAdapter$32)",
                new Object[]{callback}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$32$1$PatchRedirect);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialog, new Integer(which)},
                this, RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$32$1$PatchRedirect).isSupport) {
            return;
        }
        // The which argument is ignored, so any button routed here just dismisses the dialog with
        // no further action.
        dialog.dismiss();
    }
}
