/*
 * Receives the outcome of a rename request and passes it to the fragment's renameFile. onSuccess
 * casts the payload to HWBoxServiceResult, and handleFileInfo then passes the file-info entry with
 * true. onFail passes false with no item. Every method first calls RedirectProxy.redirect and
 * returns early when that result reports isSupport. The fragment is reached through the
 * RenameCallback held in this$1.
 */
package com.huawei.it.hwbox.ui.base;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.bizservice.HWBoxServiceResult;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Completion of the service rename request. Both outcomes are reported back to the fragment
 * through renameFile.
 */
public class FileInfoCallback implements HWBoxCallback {
    /**
     * The RenameCallback that started the request; its fragment field receives both outcomes.
     */
    final RenameCallback this$1;

    /**
     * The field is assigned before the redirect check, so it is set even when that check
     * intercepts the call.
     */
    FileInfoCallback(RenameCallback renameCallback) {
        this.this$1 = renameCallback;
        RedirectProxy.redirect("HWBoxBaseFileListFragment$10$1(com.huawei.it.hwbox.ui.base.HWBoxBaseFileListFragment$10)", new Object[]{renameCallback}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$10$1$PatchRedirect);
    }

    public void handleFileInfo(HWBoxServiceResult hWBoxServiceResult) {
        if (RedirectProxy.redirect("onSuccess(com.huawei.it.hwbox.service.bizservice.HWBoxServiceResult)", new Object[]{hWBoxServiceResult}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$10$1$PatchRedirect).isSupport) {
            return;
        }
        // The getResult value is cast to HWBoxFileFolderInfo and passed unchanged with true; the
        // third argument is always null here.
        this.this$1.fragment.renameFile(true, (HWBoxFileFolderInfo) hWBoxServiceResult.getResult(HWBoxServiceResult.Type.HWBOX_SERVICERESULT_FILEINFO), null);
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public boolean onFail(ClientException clientException) {
        // When the redirect intercepts, its stored result is unboxed and returned as this method's
        // result.
        RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{clientException}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$10$1$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Failure reports false with no item. Whatever renameFile returns becomes this
        // callback's onFail result.
        return this.this$1.fragment.renameFile(false, null, null);
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public void onSuccess(Object obj) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$10$1$PatchRedirect).isSupport) {
            return;
        }
        // The payload must be an HWBoxServiceResult; any other type throws ClassCastException at
        // this cast.
        handleFileInfo((HWBoxServiceResult) obj);
    }
}
