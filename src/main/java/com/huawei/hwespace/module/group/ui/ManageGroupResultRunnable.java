/*
 * Holds a ManageGroupResp and the OnCreateCallback that received it. When run, it only queues a
 * FinishActivityRunnable on the shared ConcurrentExecutor. That runnable reads both fields back
 * through this object to deliver the result and close the activity.
 */
package com.huawei.hwespace.module.group.ui;

import com.huawei.im.esdk.concurrent.ConcurrentExecutor;
import com.huawei.im.esdk.data.ManageGroupResp;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ManageGroupResultRunnable implements Runnable {

    /**
     * Read by FinishActivityRunnable to reach callback.activity.
     */
    final GroupDetailActivity.OnCreateCallback callback;
    final ManageGroupResp resp;

    ManageGroupResultRunnable(GroupDetailActivity.OnCreateCallback callback, ManageGroupResp resp) {
        this.callback = callback;
        this.resp = resp;
        // Hotfix hook; a loaded patch may take over this call.
        boolean isSupport = RedirectProxy.redirect("GroupDetailActivity$OnCreateCallback$1(com.huawei.hwespace.module.group.ui.GroupDetailActivity$OnCreateCallback,com.huawei.im.esdk.data.ManageGroupResp)",
                new Object[]{callback, resp}, this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$OnCreateCallback$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        // When the hook reports isSupport, no FinishActivityRunnable is queued, so the activity is
        // not finished from this path.
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$OnCreateCallback$1$PatchRedirect).isSupport) {
            return;
        }
        ConcurrentExecutor.getInstance().execute(new FinishActivityRunnable(this));
    }
}
