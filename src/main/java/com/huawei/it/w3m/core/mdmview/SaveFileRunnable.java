/*
 * Background half of a save. On the executor thread it computes the saved file's path with
 * WPSUtils.getDecryptMediaFile. It then posts SaveResultRunnable to the main handler, so the
 * toasts and callback run on the UI thread. Started by PreviewFileActivity, it asks the activity to
 * finish; started by MDMViewUtils with a file and a listener, the result goes to that listener.
 */
package com.huawei.it.w3m.core.mdmview;

import com.huawei.it.w3m.core.mdm.SaveFileListener;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.mdmview.utils.WPSUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class SaveFileRunnable implements Runnable {
    final PreviewFileActivity activity;
    final SaveFileListener callback;
    final String filePath;

    SaveFileRunnable(PreviewFileActivity previewFileActivity) {
        this.activity = previewFileActivity;
        this.callback = null;
        this.filePath = null;
        RedirectProxy.redirect("PreviewFileActivity$4(com.huawei.it.w3m.core.mdmview.PreviewFileActivity)", new Object[]{previewFileActivity}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$4$PatchRedirect);
    }

    SaveFileRunnable(String filePath2, SaveFileListener callback2) {
        this.activity = null;
        this.filePath = filePath2;
        this.callback = callback2;
		RedirectProxy.redirect("MDMViewUtils$5(java.lang.String,com.huawei.it.w3m.core.mdm.SaveFileListener)", new Object[]{filePath2, callback2}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$5$PatchRedirect);
    }

    @Override
    public void run() {
        if (this.activity == null) {
		if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$5$PatchRedirect).isSupport) {
			return;
		}
		// A null or empty result is treated as a failed save by SaveResultRunnable.
		String resultPath = WPSUtils.getDecryptMediaFile(this.filePath);
		UIThreadHandler.getInstance().getMainHandler().post(new SaveResultRunnable(this, resultPath));
            return;
        }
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
