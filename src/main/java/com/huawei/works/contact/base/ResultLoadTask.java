/*
 * Background step of complete(): once TaskExecutor runs it, it flags completion in
 * SelectorControllerDataManager, has the activity build and store the result JSON, and then posts
 * ResultReturnTask through WeExecutor to deliver it.
 */
package com.huawei.works.contact.base;

import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

public class ResultLoadTask implements Runnable {
    /**
     * The activity whose selections are loaded; ResultReturnTask reads it back through this field.
     */
    final BaseVMSelectorActivity baseActivity;

    ResultLoadTask(BaseVMSelectorActivity activity) {
        this.baseActivity = activity;
        RedirectProxy.redirect("BaseVMSelectorActivity$3(com.huawei.works.contact.base.BaseVMSelectorActivity)", new Object[]{activity}, this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$3$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_base_BaseVMSelectorActivity$3$PatchRedirect).isSupport) {
            return;
        }
        // The flag is set before loadResultData, so it is already on while the result is being
        // built.
        SelectorControllerDataManager.getInstance().setClickComplete(true);
        baseActivity.loadResultData();
        WeExecutor.api().post(new ResultReturnTask(this));
    }
}
