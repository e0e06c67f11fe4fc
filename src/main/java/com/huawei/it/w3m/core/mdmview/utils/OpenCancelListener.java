/*
 * Runs when the tip dialog shown by OpenFileTask is cancelled, and then opens the file held by
 * that task. It uses the RMS viewer activity when useRms is set, and otherwise the MDM document
 * opener with the task's bundle.
 */
package com.huawei.it.w3m.core.mdmview.utils;

import android.content.DialogInterface;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class OpenCancelListener implements DialogInterface.OnCancelListener {
    final OpenFileTask openFileTask;

    OpenCancelListener(OpenFileTask openFileTask) {
        this.openFileTask = openFileTask;
        boolean isSupport = RedirectProxy.redirect("WPSUtils$1$1(com.huawei.it.w3m.core.mdmview.utils.WPSUtils$1)", new Object[]{openFileTask}, this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$1$1$PatchRedirect).isSupport;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (!RedirectProxy.redirect("onCancel(android.content.DialogInterface)", new Object[]{dialog}, this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$1$1$PatchRedirect).isSupport) {
            OpenFileTask task = this.openFileTask;
            // Both branches reuse the context and path captured when the task was built; only the
            // MDM branch passes the bundle on.
            if (task.useRms) {
                WPSUtils.openLocalRmsFileByWps(task.context, task.path);
            } else {
                WPSUtils.openFileByMdm(task.context, task.path, task.bundle);
            }

        }
    }
}
