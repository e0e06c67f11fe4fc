/*
 * Runs on the main thread after LocalLoadTask. It pushes the fragment's freshly loaded userList
 * into the letter bar and adapter. It then updates the empty state, recommendation header, bottom
 * count and letter bar visibility.
 */
package com.huawei.works.contact.fragment;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.util.ActivityUtil;

public class UiRefreshTask implements Runnable {
    final LocalLoadTask loadTask;

    UiRefreshTask(LocalLoadTask loadTask2) {
        this.loadTask = loadTask2;
        boolean isSupport = RedirectProxy.redirect("NativeContactFragment$11$1(com.huawei.works.contact.fragment.NativeContactFragment$11)", new Object[]{loadTask2}, this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$11$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_fragment_NativeContactFragment$11$1$PatchRedirect).isSupport) {
            ActivityUtil.updateLetterBar(this.loadTask.fragment.letterBar, this.loadTask.fragment.userList);
            // setData must come before updateEmptyTips and updateLetterViewVisibility, because
            // both decide visibility from the adapter's item count.
            this.loadTask.fragment.contactAdapter.setData(this.loadTask.fragment.userList);
            this.loadTask.fragment.updateEmptyTips();
            this.loadTask.fragment.updateHeader();
            this.loadTask.fragment.updateBottomView();
            this.loadTask.fragment.updateLetterViewVisibility();
        }
    }
}
