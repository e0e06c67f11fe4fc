/*
 * Main-thread half of a save. SaveFileRunnable posts it with the path returned by
 * WPSUtils.getDecryptMediaFile2. A null or empty path counts as failure: the callback gets false
 * and a warning toast appears. Otherwise the callback gets true, and a success toast shows the
 * directory from WPSUtils.getDecryptDir2 formatted into the string resource.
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
        RedirectProxy.redirect("PreviewFileActivity$4$1(com.huawei.it.w3m.core.mdmview.PreviewFileActivity$4,java.lang.String)", new Object[]{saveFileRunnable, path}, this,
                RedirectController.com_huawei_it_w3m_core_mdmview_PreviewFileActivity$4$1$PatchRedirect);
    }

    @Override
    public void run() {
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
        ToastUtil.makeText(CoreAdapter.wePlatformAPI2().getApplicationContext(), String.format(locale, CoreAdapter.wePlatformAPI2().getApplicationContext().getString(R.string.mdm_file_save_success), args), Prompt.NORMAL).show();
    }
}
