/*
 * Receives the new name entered for the item held in a HWBoxBottomParam and carries out the
 * rename. onSuccess casts the payload to a String and passes it to rename. rename reads the item
 * from bottomParam, then either hands it to access$9600 or sends a rename request through
 * HWBoxFileService with the name as a parameter. onFail does nothing but return false unless the
 * redirect supplies a value.
 */
package com.huawei.it.hwbox.ui.base;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.bizservice.HWBoxFileService;
import com.huawei.it.hwbox.service.bizservice.HWBoxServiceParams;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class RenameCallback implements HWBoxCallback {
    /**
     * The item is read from this parameter when rename runs, not at construction, so rename gets
     * whatever item the parameter holds at that moment.
     */
    final HWBoxBottomParam bottomParam;
    /**
     * FileInfoCallback also reads this field, through this$1, to call renameFile.
     */
    final HWBoxBaseFileListFragment fragment;

    RenameCallback(HWBoxBaseFileListFragment hWBoxBaseFileListFragment, HWBoxBottomParam hWBoxBottomParam) {
        this.fragment = hWBoxBaseFileListFragment;
        this.bottomParam = hWBoxBottomParam;
        RedirectProxy.redirect("HWBoxBaseFileListFragment$10(com.huawei.it.hwbox.ui.base.HWBoxBaseFileListFragment,com.huawei.it.hwbox.ui.widget.custom.HWBoxBottomParam)", new Object[]{hWBoxBaseFileListFragment, hWBoxBottomParam}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$10$PatchRedirect);
    }

    public void rename(String str) {
        if (RedirectProxy.redirect("onSuccess(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$10$PatchRedirect).isSupport) {
            return;
        }
        HWBoxFileFolderInfo info = this.bottomParam.getFileFolderInfo();
        // With no item, the name is dropped without calling renameFile, so neither success nor
        // failure reaches the fragment.
        if (info == null) {
            return;
        }
        // Items of type 1 are handed to the fragment's access$9600 with the new name. All other
        // types go through HWBoxFileService.rename below.
        if (info.getType() == 1) {
            HWBoxBaseFileListFragment.access$9600(this.fragment, str, info);
            return;
        }
        // The name is passed as given; it is not trimmed or checked for emptiness here.
        HWBoxServiceParams hWBoxServiceParams = new HWBoxServiceParams();
        hWBoxServiceParams.put(HWBoxServiceParams.Type.HWBOX_SERVICEPARAMS_FILE_FOLDER_NAME, str);
        // The outcome arrives in FileInfoCallback, which calls the fragment's renameFile.
        HWBoxFileService.rename(this.fragment.activity, info, hWBoxServiceParams, new FileInfoCallback(this));
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public void onSuccess(Object obj) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$10$PatchRedirect).isSupport) {
            return;
        }
        // Any payload other than a String throws ClassCastException here; null is passed through
        // as the name.
        rename((String) obj);
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public boolean onFail(ClientException clientException) {
        RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{clientException}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$10$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // The fragment is not notified of this failure.
        return false;
    }
}
