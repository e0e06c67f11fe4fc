/*
 * Carries everything needed to place a call from a call-record message until a permission request
 * finishes. On grant, it passes the stored CallRecordJsonBody, display name, phone number and
 * People unchanged to adapter.startCall. On denial, it acts only when PermissionManager reports
 * the denial as permanent, showing an explanatory dialog whose cancel button uses
 * PermissionDialogClickListener. A denial that is not permanent does nothing.
 */
package com.huawei.hwespace.module.chat.adapter;

import com.huawei.hwespace.R;
import com.huawei.hwespace.base.common.permission.SimplePermissionCallback;
import com.huawei.hwespace.util.EmotionResourceUtil;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.data.entity.People;
import com.huawei.im.esdk.msghandler.json.callrecord.CallRecordJsonBody;
import com.huawei.welink.core.api.permission.PermissionManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

public class PhonePermissionCallback extends SimplePermissionCallback {
    final ChatAdapter adapter;

    /**
     * The call data is captured at construction, so the call uses the references exactly as they
     * were passed when the request began.
     */
    final CallRecordJsonBody body;

    final String displayName;

    final String phoneNumber;

    final People people;

    PhonePermissionCallback(ChatAdapter adapter, CallRecordJsonBody body, String displayName, String phoneNumber, People people) {
        this.adapter = adapter;
        this.body = body;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.people = people;
        RedirectProxy.redirect("ChatAdapter$32(com.huawei.hwespace.module.chat.adapter.ChatAdapter,com.huawei.im.esdk.msghandler.json.callrecord.CallRecordJsonBody,java.lang.String,java.lang.String,com.huawei.im.esdk.data.entity.People)",
                new Object[]{adapter, body, displayName, phoneNumber, people}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$32$PatchRedirect);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {
        if (RedirectProxy.redirect("onPermissionsDenied(int,java.util.List)", new Object[]{new Integer(requestCode), deniedPermissions}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$32$PatchRedirect).isSupport) {
            return;
        }
        // Only a permanent denial, checked against the adapter's context, leads to the dialog.
        if (PermissionManager.getInstance().isPermanentlyDenied(adapter.context, deniedPermissions)) {
            // The message comes from AppContext with the app name filled in, while the button
            // labels come from adapter.context.
            String message = AppContext.getString(R.string.im_permission_read_phone_state, EmotionResourceUtil.getAppName());
            String cancel = adapter.context.getString(R.string.im_permission_cancel);
            String confirm = adapter.context.getString(R.string.im_permission_confirm);
            PermissionManager.getInstance().showPermissionDialog(adapter.context, message,
                    null, cancel, new PermissionDialogClickListener(this),
                    confirm, 1000);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        if (RedirectProxy.redirect("onPermissionsGranted(int,java.util.List)", new Object[]{new Integer(requestCode), permissions}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$32$PatchRedirect).isSupport) {
            return;
        }
        // Neither requestCode nor the granted list is checked, so any grant reaching this callback
        // starts the call.
        adapter.startCall(body, displayName, phoneNumber, people);
    }
}
