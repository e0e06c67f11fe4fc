/*
 * Receives the result of a FollowRequest sent by NativeContactPresenter.releaseFromNet and, for a
 * successful ADD, saves the same list locally. onSuccess narrows the raw response and passes it to
 * handleFollowResult. That method starts a FollowSaveTask whose completion goes to a
 * FollowFinishListener built around this callback. The presenter, action and list are captured at
 * construction and never change.
 */
package com.huawei.works.contact.presenter;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.entity.ResultMeseage;
import com.huawei.works.contact.task.FollowSaveTask;
import com.huawei.works.contact.task.RequestCallback;

import java.util.List;

public class FollowRequestCallback implements RequestCallback {
    final NativeContactPresenter presenter;
    final String action;
    /**
     * The same list that was sent in the request; it is what FollowSaveTask saves.
     */
    final List list;

    FollowRequestCallback(NativeContactPresenter presenter, String action, List list) {
        this.presenter = presenter;
        this.action = action;
        this.list = list;
        RedirectProxy.redirect("NativeContactPresenter$1(com.huawei.works.contact.presenter.NativeContactPresenter,java.lang.String,java.util.List)", new Object[]{presenter, action, list}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$1$PatchRedirect);
    }

    @Override
    public void onSuccess(RetrofitResponse response, Object obj) {
        if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,java.lang.Object)", new Object[]{response, obj}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        // The payload is cast to ResultMeseage; any other type would throw ClassCastException
        // here.
        handleFollowResult(response, (ResultMeseage) obj);
    }

    public void handleFollowResult(RetrofitResponse<String> response, ResultMeseage msg) {
        if (RedirectProxy.redirect("onSuccess(com.huawei.it.w3m.core.http.RetrofitResponse,com.huawei.works.contact.entity.ResultMeseage)", new Object[]{response, msg}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$1$PatchRedirect).isSupport) {
            return;
        }
        // A null message, or one whose isSuccess is false, does nothing. Actions other than ADD,
        // matched ignoring case, also skip the local save.
        if (msg != null && msg.isSuccess) {
            if ("ADD".equalsIgnoreCase(action)) {
                new FollowSaveTask(list).setListener(new FollowFinishListener(this)).start();
            }
        }
    }

    /**
     * A failure is not acted on: nothing changes locally and no message is shown.
     */
    @Override
    public void onFailure(BaseException e) {
        if (RedirectProxy.redirect("onFailure(com.huawei.it.w3m.core.exception.BaseException)", new Object[]{e}, this, RedirectController.com_huawei_works_contact_presenter_NativeContactPresenter$1$PatchRedirect).isSupport) {
        }
    }
}
