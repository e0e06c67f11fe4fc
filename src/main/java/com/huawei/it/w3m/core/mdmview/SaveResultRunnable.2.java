package com.huawei.it.w3m.core.mdmview;

import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdmview.utils.WPSUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mdm.R$string;

import java.util.Locale;

/**
 * Runs on the main handler after a save attempt and reports the outcome both to the caller's
 * listener and as a toast.
 */
public class SaveResultRunnable implements Runnable {
	final SaveFileRunnable outer;
	final String resultPath;

	SaveResultRunnable(SaveFileRunnable outer2, String resultPath2) {
		this.outer = outer2;
		this.resultPath = resultPath2;
		RedirectProxy.redirect("MDMViewUtils$5$1(com.huawei.it.w3m.core.mdmview.MDMViewUtils$5,java.lang.String)", new Object[]{outer2, resultPath2}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$5$1$PatchRedirect);
	}

	@Override // java.lang.Runnable
	public void run() {
		if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$5$1$PatchRedirect).isSupport) {
			return;
		}
		// A null or empty path means no saved file was produced. The listener is told before the
		// toast is shown.
		if (TextUtils.isEmpty(this.resultPath)) {
			if (this.outer.callback != null) {
				this.outer.callback.onResult(false, "save fail");
			}
			ToastUtil.create(CoreAdapter.getInstance().getApplicationContext(),
					CoreAdapter.getInstance().getApplicationContext().getString(R$string.mdm_file_save_fail),
					Prompt.WARNING).show();
			return;
		}
		if (this.outer.callback != null) {
			this.outer.callback.onResult(true, "save success");
		}
		// Formatted with Locale.ENGLISH so the result does not depend on the device locale. The
		// toast shows the directory that WPSUtils.getDecryptDir derives from the path.
		String msg = String.format(Locale.ENGLISH,
				CoreAdapter.getInstance().getApplicationContext().getString(R$string.mdm_file_save_success),
				WPSUtils.getDecryptDir(this.resultPath));
		ToastUtil.create(CoreAdapter.getInstance().getApplicationContext(), msg, Prompt.NORMAL).show();
	}
}
