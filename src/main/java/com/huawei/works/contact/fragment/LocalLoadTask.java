/*
 * Does one background reload for NativeContactFragment. It first loads userList for the selected
 * tag, then rebuilds the filtered copy, then posts a UiRefreshTask to the main thread. That order
 * matters, because updateData reads the list getDataByTag has just set.
 */
package com.huawei.works.contact.fragment;

import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class LocalLoadTask implements Runnable {
    /**
     * Views are never touched on this thread; this reference is handed on to UiRefreshTask.
     */
    final NativeContactFragment fragment;

    LocalLoadTask(NativeContactFragment fragment2) {
        this.fragment = fragment2;
        boolean isSupport = RedirectProxy.redirect("NativeContactFragment$11(com.huawei.works.contact.fragment.NativeContactFragment)", new Object[]{fragment2}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$11$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$11$PatchRedirect).isSupport) {
            this.fragment.getDataByTag();
            this.fragment.updateData();
            // Views are refreshed from a separate task once the data is loaded
            WeExecutor.getInstance().postToMainThread(new UiRefreshTask(this));
        }
    }
}
