/*
 * Final step of complete(): ResultLoadTask posts it after the result JSON is stored. It reaches
 * the activity through the load task's baseActivity field and either has the home screen deliver
 * the result or steps back toward the home screen.
 */
package com.huawei.works.contact.base;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ui.controller.home.SelectorControllerHomeActivity;
import com.huawei.works.contact.ui.selector2.SelectorActivityUtil;
import com.huawei.works.contact.util.ActivityUtil;

public class ResultReturnTask implements Runnable {
    /**
     * Gives access to the activity the load task worked for.
     */
    final ResultLoadTask loadTask;

    ResultReturnTask(ResultLoadTask loadTask) {
        this.loadTask = loadTask;
        RedirectProxy.redirect("BaseVMSelectorActivity$3$1(com.huawei.works.contact.base.BaseVMSelectorActivity$3)", new Object[]{loadTask}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$3$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$3$1$PatchRedirect).isSupport) {
            return;
        }
        // When ActivityUtil judges the self reference invalid, nothing happens here, and the
        // stored result stays in SelectorControllerDataManager.
        if (ActivityUtil.isInvalid(loadTask.baseActivity.activity)) {
            return;
        }
        // Only the home selector returns data. Any other selector screen goes back to the home
        // one (removeLastActivity with false keeps it open), and the user completes from there.
        if (loadTask.baseActivity.activity instanceof SelectorControllerHomeActivity) {
            loadTask.baseActivity.returnSelectorData();
        } else {
            SelectorActivityUtil.getInstance().removeLastActivity(SelectorControllerHomeActivity.class.getSimpleName(), false);
        }
    }
}
