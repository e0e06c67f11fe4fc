/*
 * Carries one file item to the UI thread, where run calls openFile on the fragment held by the
 * OpenFileCallback that created this runnable.
 */
package com.huawei.it.hwbox.ui.base;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class OpenFileRunnable implements Runnable {
    /**
     * Non-null when created by OpenFileCallback, which checks the item before posting.
     */
    final HWBoxFileFolderInfo info;
    final OpenFileCallback openFileCallback;

    OpenFileRunnable(OpenFileCallback openFileCallback, HWBoxFileFolderInfo hWBoxFileFolderInfo) {
        this.openFileCallback = openFileCallback;
        this.info = hWBoxFileFolderInfo;
        RedirectProxy.redirect("HWBoxBaseFileListFragment$4$1(com.huawei.it.hwbox.ui.base.HWBoxBaseFileListFragment$4,com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo)", new Object[]{openFileCallback, hWBoxFileFolderInfo}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$4$1$PatchRedirect);
    }

    @Override // java.lang.Runnable
    public void run() {
        // If the redirect intercepts, the file is not opened.
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$4$1$PatchRedirect).isSupport) {
            return;
        }
        this.openFileCallback.fragment.openFile(this.info);
    }
}
