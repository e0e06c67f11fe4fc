/*
 * Main-thread half of a save. SaveFileRunnable posts it with the path returned by
 * WPSUtils.getDecryptMediaFile. A null or empty path counts as failure: the callback gets false
 * and a warning toast appears. Otherwise the callback gets true, and a success toast shows the
 * directory from WPSUtils.getDecryptDir formatted into the string resource. The result goes to
 * PreviewFileActivity's callback, or, for a save MDMViewUtils started, to its listener.
 */
package com.huawei.it.w3m.core.mdmview;

import android.text.TextUtils;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.it.w3m.core.mdmview.utils.WPSUtils;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.it.w3m.widget.tsnackbar.Prompt;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mdm.R;

import java.util.Locale;

public class SaveResultRunnable implements Runnable {
    final SaveFileRunnable outer;
    final String path;

    SaveResultRunnable(SaveFileRunnable saveFileRunnable, String path) {
        this.outer = saveFileRunnable;
        this.path = path;
        if (saveFileRunnable.activity == null) {
		RedirectProxy.redirect("MDMViewUtils$5$1(com.huawei.it.w3m.core.mdmview.MDMViewUtils$5,java.lang.String)", new Object[]{saveFileRunnable, path}, this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$5$1$PatchRedirect);
            return;
        }
        RedirectProxy.redirect("PreviewFileActivity$4$1(com.huawei.it.w3m.core.mdmview.PreviewFileActivity$4,java.lang.String)", new Object[]{saveFileRunnable, path}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$4$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (this.outer.activity == null) {
		if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_MDMViewUtils$5$1$PatchRedirect).isSupport) {
			return;
		}
		// A null or empty path means no saved file was produced. The listener is told before the
		// toast is shown.
		if (TextUtils.isEmpty(this.path)) {
			if (this.outer.callback != null) {
				this.outer.callback.onResult(false, "save fail");
			}
			ToastUtil.create(CoreAdapter.getInstance().getApplicationContext(),
					CoreAdapter.getInstance().getApplicationContext().getString(R.string.mdm_file_save_fail),
					Prompt.WARNING).show();
			return;
		}
		if (this.outer.callback != null) {
			this.outer.callback.onResult(true, "save success");
		}
		// Formatted with Locale.ENGLISH so the result does not depend on the device locale. The
		// toast shows the directory that WPSUtils.getDecryptDir derives from the path.
		String msg = String.format(Locale.ENGLISH,
				CoreAdapter.getInstance().getApplicationContext().getString(R.string.mdm_file_save_success),
				WPSUtils.getDecryptDir(this.path));
		ToastUtil.create(CoreAdapter.getInstance().getApplicationContext(), msg, Prompt.NORMAL).show();
            return;
        }
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$4$1$PatchRedirect).isSupport) {
            return;
        }
        // An empty path is the only failure signal, since no exception or status code reaches this
        // class.
        if (TextUtils.isEmpty(this.path)) {
            if (PreviewFileActivity.callback != null) {
                PreviewFileActivity.callback.onResult(false, "save fail");
            }
            ToastUtil.makeText(this.outer.activity.getApplicationContext(), this.outer.activity.getString(R.string.mdm_file_save_fail), Prompt.WARNING).show();
            return;
        }
        if (PreviewFileActivity.callback != null) {
            PreviewFileActivity.callback.onResult(true, "save success");
        }
        // A fixed locale keeps String.format from following the device locale when it fills in the
        // directory argument.
        Locale locale = Locale.ENGLISH;
        Object[] args = new Object[1];
        args[0] = WPSUtils.getDecryptDir(this.path);
        // Uses the platform's application context, because the activity has already been asked to
        // finish by the time this runs.
        ToastUtil.makeText(CoreAdapter.wePlatformAPI().getApplicationContext(), String.format(locale, CoreAdapter.wePlatformAPI().getApplicationContext().getString(R.string.mdm_file_save_success), args), Prompt.NORMAL).show();
    }
}
