/*
 * Receives the result of the template rename that CreateFolderListener starts for a folder, and
 * updates the list activity owned by that listener. On failure it hides the loading indicator and
 * tells the activity the operation finished. On success it first writes the new name into the
 * listener's folderInfo, then calls one of two activity accessor pairs depending on access$17800,
 * and finally calls onCreateFolderFinished. All state comes from the listener object, which holds
 * the activity and the folder info.
 */
package com.huawei.it.hwbox.ui.bizui.template;

import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class CreateFolderCallback implements HWBoxCallback {
    /**
     * Gives access to the activity and folderInfo that the request was made for.
     */
    final CreateFolderListener listener;
    /**
     * The name that was sent; applied to the folder info only after the request succeeds.
     */
    final String name;

    CreateFolderCallback(CreateFolderListener createFolderListener, String str) {
        this.listener = createFolderListener;
        this.name = str;
        // Both fields are assigned before the redirect runs, and the redirect's result is not
        // used.
        RedirectProxy.redirect("HWBoxTemplateV3ListActivity$9$1(com.huawei.it.hwbox.ui.bizui.template.HWBoxTemplateV3ListActivity$9,java.lang.String)", new Object[]{createFolderListener, str}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateV3ListActivity$9$1$PatchRedirect);
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public boolean onFail(ClientException clientException) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{clientException}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateV3ListActivity$9$1$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Hides the indicator that createFolder showed before the request, then ends the
        // operation; returning false is passed back to the caller as this callback's answer.
        this.listener.activity.hideLoading();
        this.listener.activity.onCreateFolderFinished();
        return false;
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public void onSuccess(Object obj) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateV3ListActivity$9$1$PatchRedirect).isSupport) {
            return;
        }
        // Updating the name only here means a failed request leaves folderInfo with its previous
        // name.
        this.listener.folderInfo.setName(this.name);
        // The result of access$17800 chooses which accessor's value is passed to which handler;
        // both branches work on the same activity.
        if (HWBoxTemplateV3ListActivity.access$17800(this.listener.activity)) {
            HWBoxTemplateV3ListActivity hWBoxTemplateV3ListActivity = this.listener.activity;
            HWBoxTemplateV3ListActivity.access$18000(hWBoxTemplateV3ListActivity, HWBoxTemplateV3ListActivity.access$17900(hWBoxTemplateV3ListActivity));
        } else {
            HWBoxTemplateV3ListActivity hWBoxTemplateV3ListActivity2 = this.listener.activity;
            HWBoxTemplateV3ListActivity.access$18300(hWBoxTemplateV3ListActivity2, HWBoxTemplateV3ListActivity.access$18200(hWBoxTemplateV3ListActivity2));
        }
        // Both branches end here, so the activity hears that the operation finished whichever
        // branch ran.
        this.listener.activity.onCreateFolderFinished();
    }
}
