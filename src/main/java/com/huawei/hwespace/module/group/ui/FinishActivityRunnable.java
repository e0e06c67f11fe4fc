/*
 * Runs the last step after a group-management result. If ShowGroupQRCodeActivity and
 * CreateGroupActivity are both on the ActivityStack, it does nothing. Otherwise it passes the
 * ManageGroupResp from the enclosing ManageGroupResultRunnable, with the flag true, to the handler
 * from access$19600 when that handler exists. It then finishes the group detail activity.
 */
package com.huawei.hwespace.module.group.ui;

import com.huawei.im.esdk.os.ActivityStack;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class FinishActivityRunnable implements Runnable {

    /**
     * Gives access to both the ManageGroupResp and, through its callback, the activity to finish.
     */
    final ManageGroupResultRunnable manageGroupResult;

    FinishActivityRunnable(ManageGroupResultRunnable manageGroupResult) {
        this.manageGroupResult = manageGroupResult;
        // Hotfix hook; a loaded patch may take over this call.
        boolean isSupport = RedirectProxy.redirect("GroupDetailActivity$OnCreateCallback$1$1(com.huawei.hwespace.module.group.ui.GroupDetailActivity$OnCreateCallback$1)",
                new Object[]{manageGroupResult}, this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$OnCreateCallback$1$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_group_ui_GroupDetailActivity$OnCreateCallback$1$1$PatchRedirect).isSupport) {
            return;
        }
        ActivityStack stack = ActivityStack.getInstance();
        // Only both activities together keep the activity open and block delivery; for example,
        // with just CreateGroupActivity on the stack, the result is still delivered and the
        // activity finishes.
        boolean isSameGroupDetail = stack.contain(ShowGroupQRCodeActivity.class) && stack.contain(CreateGroupActivity.class);
        if (!isSameGroupDetail) {
            // A null handler only skips delivery; the activity is finished either way.
            if (GroupDetailActivity.access$19600(manageGroupResult.callback.activity) != null) {
                GroupDetailActivity.access$19600(manageGroupResult.callback.activity).onManageGroupResult(manageGroupResult.resp, true);
            }
            manageGroupResult.callback.activity.finish();
        }
    }
}
