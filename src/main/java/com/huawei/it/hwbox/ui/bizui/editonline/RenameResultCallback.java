/*
 * Handles the outcome of the rename request sent by RenameCallback. On success it calls the
 * activity's renameFile with the name captured when the request was made, so the title bar, the
 * file info and the recent record all take that name. On failure it returns false and the
 * activity's name and title stay unchanged.
 */
package com.huawei.it.hwbox.ui.bizui.editonline;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.bizservice.HWBoxServiceResult;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class RenameResultCallback implements HWBoxCallback {
    final RenameCallback renameCallback;

    final String newName;

    RenameResultCallback(RenameCallback renameCallback, String newName) {
        this.renameCallback = renameCallback;
        this.newName = newName;
    }

    public void onSuccess(HWBoxServiceResult result) {
        if (RedirectProxy.redirect("onSuccess(com.huawei.it.hwbox.service.bizservice.HWBoxServiceResult)",
                new Object[]{result}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$7$1$PatchRedirect).isSupport) {
            return;
        }
        HWBoxFileFolderInfo fileFolderInfo =
                (HWBoxFileFolderInfo) result.getResult(HWBoxServiceResult.Type.HWBOX_SERVICERESULT_FILEINFO);
        renameCallback.activity.renameFile(true, this.newName, null);
    }

    @Override
    public void onSuccess(Object obj) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$7$1$PatchRedirect).isSupport) {
            return;
        }
        // The generic onSuccess expects an HWBoxServiceResult; any other type fails the cast.
        onSuccess((HWBoxServiceResult) obj);
    }

    @Override
    public boolean onFail(ClientException ex) {
        RedirectProxy.Result redirectResult = RedirectProxy.redirect(
                "onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{ex},
                this,
                RedirectController.com_huawei_it_hwbox_ui_bizui_editonline_HWBoxOnlineEditActivity$7$1$PatchRedirect);
        if (redirectResult.isSupport) {
            return ((Boolean) redirectResult.result).booleanValue();
        }
        return false;
    }

}
