/*
 * Carries the arguments of one file-open request so it can be posted to the main thread, where it
 * shows the platform tip dialog. The real open waits for OpenCancelListener, which fires when that
 * dialog is cancelled and reads this task's final fields.
 */
package com.huawei.it.w3m.core.mdmview.utils;

import android.content.Context;
import android.os.Bundle;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class OpenFileTask implements Runnable {
    final Context context;
    final boolean useRms;
    final String path;
    final Bundle bundle;

    OpenFileTask(Context context, boolean useRms, String path, Bundle bundle) {
        this.context = context;
        this.useRms = useRms;
        this.path = path;
        this.bundle = bundle;
        boolean isSupport = RedirectProxy.redirect("WPSUtils$1(android.content.Context,boolean,java.lang.String,android.os.Bundle)", new Object[]{context, useRms, path, bundle}, this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$1$PatchRedirect).isSupport) {
            // The listener keeps a reference to this task and reads context, useRms, path and
            // bundle from it only when the dialog is cancelled.
            CoreAdapter.wePlatformAPI().showTipDialog(this.context, false, new OpenCancelListener(this));
        }
    }
}
