/*
 * Takes a name string delivered through its own onSuccess and uses it to rename a template through
 * HWBoxTemplateService. It holds the list activity and the folder info being edited;
 * CreateFolderCallback reads both fields when the service answers. createFolder shows the
 * activity's loading indicator before the request starts, and the callback or onFail hides it
 * again. onFail here only hides the indicator and reports false.
 */
package com.huawei.it.hwbox.ui.bizui.template;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.bizservice.HWBoxTemplateService;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class CreateFolderListener implements HWBoxCallback {
    /**
     * Shared with CreateFolderCallback, which drives loading and completion on this activity.
     */
    final HWBoxTemplateV3ListActivity activity;
    /**
     * Supplies the owner and template id for the request, and gets its name updated by
     * CreateFolderCallback after success.
     */
    final HWBoxFileFolderInfo folderInfo;

    /**
     * Fields are set before the redirect call, and the redirect's result is ignored.
     */
    CreateFolderListener(HWBoxTemplateV3ListActivity hWBoxTemplateV3ListActivity, HWBoxFileFolderInfo hWBoxFileFolderInfo) {
        this.activity = hWBoxTemplateV3ListActivity;
        this.folderInfo = hWBoxFileFolderInfo;
        RedirectProxy.redirect("HWBoxTemplateV3ListActivity$9(com.huawei.it.hwbox.ui.bizui.template.HWBoxTemplateV3ListActivity,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{hWBoxTemplateV3ListActivity, hWBoxFileFolderInfo}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateV3ListActivity$9$PatchRedirect);
    }

    public void createFolder(String str) {
        if (RedirectProxy.redirect("onSuccess(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateV3ListActivity$9$PatchRedirect).isSupport) {
            return;
        }
        this.activity.showLoading();
        // The rename uses the folder's owner and template id; the new name is passed both to the
        // service and to the callback, so the callback can write that same name back after
        // success.
        HWBoxTemplateService.renameTemplate(this.activity, this.folderInfo.getOwnedBy(), this.folderInfo.getTemplateId(), str, new CreateFolderCallback(this, str));
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public boolean onFail(ClientException clientException) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{clientException}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateV3ListActivity$9$PatchRedirect);
        if (redirect.isSupport) {
            return ((Boolean) redirect.result).booleanValue();
        }
        // Only hides the indicator; unlike CreateFolderCallback.onFail, it does not call
        // onCreateFolderFinished.
        this.activity.hideLoading();
        return false;
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public void onSuccess(Object obj) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_it_hwbox_ui_bizui_template_HWBoxTemplateV3ListActivity$9$PatchRedirect).isSupport) {
            return;
        }
        // The result must be a String, or the cast throws ClassCastException before any request is
        // made.
        createFolder((String) obj);
    }
}
