/*
 * Listens for the end of the FollowSaveTask that FollowRequestCallback starts after a successful
 * ADD, and hands completion on to a FollowFinishRunnable posted through a Handler.
 */
package com.huawei.works.contact.presenter;

import android.os.Handler;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.task.FollowSaveTask;

public class FollowFinishListener implements FollowSaveTask.Listener {
    final FollowRequestCallback requestCallback;

    FollowFinishListener(FollowRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        RedirectProxy.redirect("NativeContactPresenter$1$1(com.huawei.works.contact.presenter.NativeContactPresenter$1)", new Object[]{requestCallback}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$1$1$PatchRedirect);
    }

    @Override
    public void onFollowFinish() {
        if (RedirectProxy.redirect("onFollowFinish()", new Object[0], this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$1$1$PatchRedirect).isSupport) {
            return;
        }
        // A Handler built without a Looper argument binds to the Looper of the calling thread, so
        // the runnable runs later on that thread's queue; a thread with no Looper would throw
        // here.
        new Handler().post(new FollowFinishRunnable(this));
    }
}
