/*
 * Runnable that FollowFinishListener posts to a Handler once a local follow save has finished. It
 * keeps a reference to the listener that created it. Its run method performs only the
 * RedirectProxy check and does no other work.
 */
package com.huawei.works.contact.presenter;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class FollowFinishRunnable implements Runnable {
    final FollowFinishListener finishListener;

    FollowFinishRunnable(FollowFinishListener finishListener) {
        this.finishListener = finishListener;
        RedirectProxy.redirect("NativeContactPresenter$1$1$1(com.huawei.works.contact.presenter.NativeContactPresenter$1$1)", new Object[]{finishListener}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$1$1$1$PatchRedirect);
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$1$1$1$PatchRedirect).isSupport) {
            return;
        }
    }
}
