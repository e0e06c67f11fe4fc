/*
 * Closes the picture browser on a single tap and hands the currently shown message back to the
 * caller. The click handler reads that message from the SingleClickModle and returns it under
 * huawei.extra.message with RESULT_OK. It then clears fullscreen and finishes the activity. The
 * other overrides do nothing past the redirect check, and the hotfixCallSuper__ methods call the
 * BasePresenter versions directly.
 */
package com.huawei.hwespace.module.chat.media.browse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.huawei.hwespace.common.BasePresenter;
import com.huawei.hwespace.common.IView;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class SingleClickPresenter extends BasePresenter<SingleClickModle, IView> implements View.OnClickListener {
    public SingleClickPresenter(SingleClickModle model, IView view) {
        super(model, view);
        if (RedirectProxy.redirect("SingleClickPresenter(com.huawei.hwespace.module.chat.media.browse.SingleClickModle,com.huawei.hwespace.common.IView)",
                new Object[]{model, view}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_SingleClickPresenter$PatchRedirect).isSupport) {}
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_SingleClickPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Taps from a non-Activity context, on an Activity that is finishing or destroyed, or with
        // no model are ignored.
        Context context = v.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        SingleClickModle model = getModel();
        if (model == null) {
            return;
        }
        // The message goes into the result even when getCurrentData returns null.
        InstantMessage message = model.getCurrentData();

        Intent intent = new Intent();
        intent.putExtra("huawei.extra.message", message);
        // setResult must come before finish for the result to reach the activity that started this
        // one.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        activity.finish();
    }

    @Override
    protected void onRecycle(IView view) {
        if (RedirectProxy.redirect("onRecycle(com.huawei.hwespace.common.IView)", new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_SingleClickPresenter$PatchRedirect).isSupport) {}
    }

    @CallSuper
    public void hotfixCallSuper__onRecycle(IView view) {
        super.onRecycle(view);
    }

    @CallSuper
    public void hotfixCallSuper__onViewAttach() {
        super.onViewAttach();
    }

    @Override
    public void onViewAttach() {
        if (RedirectProxy.redirect("onViewAttach()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_SingleClickPresenter$PatchRedirect).isSupport) {}
    }
}
