package com.huawei.it.w3m.core.mdmview;

import com.huawei.it.w3m.core.mdm.SaveFileListener;
import com.huawei.it.w3m.core.mdm.utils.UIThreadHandler;
import com.huawei.it.w3m.core.mdmview.utils.WPSUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Fetches the decrypted copy of the file on the executor. The result is handed to
 * SaveResultRunnable on the main handler, so the listener and toast run on the UI thread.
 */
public class SaveFileRunnable implements Runnable {
	final SaveFileListener callback;
	final String filePath;

	SaveFileRunnable(String filePath2, SaveFileListener callback2) {
		this.filePath = filePath2;
		this.callback = callback2;
		RedirectProxy.redirect("MDMViewUtils$5(java.lang.String,com.huawei.it.w3m.core.mdm.SaveFileListener)", new Object[]{filePath2, callback2}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$5$PatchRedirect);
	}

	@Override // java.lang.Runnable
	public void run() {
		if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$5$PatchRedirect).isSupport) {
			return;
		}
		// A null or empty result is treated as a failed save by SaveResultRunnable.
		String resultPath = WPSUtils.getDecryptMediaFile(this.filePath);
		UIThreadHandler.getInstance().getMainHandler().post(new SaveResultRunnable(this, resultPath));
	}
}
