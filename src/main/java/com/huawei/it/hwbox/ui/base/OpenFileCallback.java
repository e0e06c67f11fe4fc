/*
 * Handles the service's answer to a file-info request by opening that file in the fragment.
 * onSuccess casts the payload to HWBoxServiceResult and hands it to handleFileInfo. handleFileInfo
 * extracts the file-info entry and posts an OpenFileRunnable to the activity's UI thread, and the
 * runnable then calls the fragment's openFile. A failure is not reported to the fragment, and
 * onFail returns false unless the redirect supplies a value.
 */
package com.huawei.it.hwbox.ui.base;

import android.app.Activity;

import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;
import com.huawei.it.hwbox.service.bizservice.HWBoxServiceResult;
import com.huawei.it.hwbox.service.callback.HWBoxCallback;
import com.huawei.sharedrive.sdk.android.exception.ClientException;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class OpenFileCallback implements HWBoxCallback {
    /**
     * OpenFileRunnable reads this field to reach openFile, and its activity field supplies the UI
     * thread.
     */
    final HWBoxBaseFileListFragment fragment;

    OpenFileCallback(HWBoxBaseFileListFragment hWBoxBaseFileListFragment) {
        this.fragment = hWBoxBaseFileListFragment;
        RedirectProxy.redirect("HWBoxBaseFileListFragment$4(com.huawei.it.hwbox.ui.base.HWBoxBaseFileListFragment)", new Object[]{hWBoxBaseFileListFragment}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$4$PatchRedirect);
    }

    public void handleFileInfo(HWBoxServiceResult hWBoxServiceResult) {
        if (RedirectProxy.redirect("onSuccess(com.huawei.it.hwbox.service.bizservice.HWBoxServiceResult)", new Object[]{hWBoxServiceResult}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$4$PatchRedirect).isSupport) {
            return;
        }
        // A null result or a missing file-info entry ends the call with nothing opened and no
        // failure reported.
        if (hWBoxServiceResult != null) {
            HWBoxFileFolderInfo hWBoxFileFolderInfo = (HWBoxFileFolderInfo) hWBoxServiceResult.getResult(HWBoxServiceResult.Type.HWBOX_SERVICERESULT_FILEINFO);
            // runOnUiThread runs the task at once when already on the UI thread and queues it
            // otherwise, so openFile runs on the UI thread. fragment.activity is cast to Activity,
            // so it must be one.
            if (hWBoxFileFolderInfo != null) {
                ((Activity) this.fragment.activity).runOnUiThread(new OpenFileRunnable(this, hWBoxFileFolderInfo));
            }
        }
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public void onSuccess(Object obj) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$4$PatchRedirect).isSupport) {
            return;
        }
        handleFileInfo((HWBoxServiceResult) obj);
    }

    @Override // com.huawei.it.hwbox.service.callback.HWBoxCallback
    public boolean onFail(ClientException clientException) {
        RedirectProxy.Result result = RedirectProxy.redirect("onFail(com.huawei.sharedrive.sdk.android.exception.ClientException)", new Object[]{clientException}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileListFragment$4$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // The base failure result is false, and the fragment is not told of the failure.
        return false;
    }
}
