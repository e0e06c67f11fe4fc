/*
 * Background half of a save. On the executor thread it computes the saved file's path with
 * WPSUtils.getDecryptMediaFile2. It then posts SaveResultRunnable to the main handler, so the
 * toasts and callback run on the UI thread, and asks the activity to finish.
 */
package com.huawei.it.w3m.core.mdmview;

import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.mdmview.utils.WPSUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class SaveFileRunnable implements Runnable {
    final PreviewFileActivity activity;

    SaveFileRunnable(PreviewFileActivity previewFileActivity) {
        this.activity = previewFileActivity;
        RedirectProxy.redirect("PreviewFileActivity$4(com.huawei.it.w3m.core.mdmview.PreviewFileActivity)", new Object[]{previewFileActivity}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$4$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$4$PatchRedirect).isSupport) {
            return;
        }
        UIThreadHandler.getInstance().getMainHandler().post(new SaveResultRunnable(this, WPSUtils.getDecryptMediaFile(this.activity.filePath)));
        // finish is called right after posting, without waiting for the result runnable, which
        // needs the activity only for its context and strings.
        this.activity.finish();
    }
}
