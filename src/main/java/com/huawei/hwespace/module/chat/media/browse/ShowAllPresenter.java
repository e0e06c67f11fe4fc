/*
 * Handles a click that leaves the single-picture browser for MediaListActivity. It takes the
 * current message from the ShowAllView, the position from the SingleClickModle and the browse
 * settings from the view's MediaBrowsePresenter. These go into intent extras, and then the current
 * activity finishes and the list starts. getAccount picks the peer account from the message type
 * and sender. The lifecycle overrides do nothing past the redirect check, and the
 * hotfixCallSuper__ methods call the BasePresenter versions.
 */
package com.huawei.hwespace.module.chat.media.browse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.huawei.hwespace.common.BasePresenter;
import com.huawei.hwespace.common.IView;
import com.huawei.hwespace.module.chat.ui.MediaListActivity;
import com.huawei.im.esdk.common.AccountHolder;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class ShowAllPresenter extends BasePresenter implements View.OnClickListener {
    public ShowAllPresenter(SingleClickModle singleClickModle, ShowAllView allView) {
        super(singleClickModle, allView);
        if (RedirectProxy.redirect("ShowAllPresenter(com.huawei.hwespace.module.chat.media.browse.SingleClickModle,com.huawei.hwespace.module.chat.media.browse.ShowAllView)",
                new Object[]{singleClickModle, allView}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_ShowAllPresenter$PatchRedirect).isSupport) {}
    }

    /**
     * Message types 2 and 3 always use the target id. Otherwise the other party is chosen: the
     * recipient when the current account sent the message, compared case-insensitively, else the
     * sender. A message from USER1 to user2 seen by account user1 yields user2.
     */
    private String getAccount(InstantMessage message) {
        RedirectProxy.Result result = RedirectProxy.redirect("getAccount(com.huawei.im.esdk.data.entity.InstantMessage)",
                new Object[]{message}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_ShowAllPresenter$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        if (message.getMsgType() == 2 || message.getMsgType() == 3) {
            return message.getToId();
        } else if (AccountHolder.getInstance().getAccount().equalsIgnoreCase(message.getFromId())) {
            return message.getToId();
        } else {
            return message.getFromId();
        }
    }

    @Override
    protected void onRecycle(IView view) {
        if (RedirectProxy.redirect("onRecycle(com.huawei.hwespace.common.IView)", new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_ShowAllPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Narrows the generic IView to ShowAllView so the overload below receives the call.
        onRecycle((ShowAllView) view);
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_ShowAllPresenter$PatchRedirect).isSupport) {
            return;
        }
        // Each guard returns silently: no attached view, a non-Activity context, or an Activity
        // already finishing or destroyed leaves the screen as it is.
        ShowAllView allView = (ShowAllView) getView();
        if (null == allView) {
            return;
        }

        Context context = v.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        Intent intent = new Intent(activity, MediaListActivity.class);
        InstantMessage message = allView.getMessage();

        // account_name is added only when a message exists, while huawei.extra.message below is
        // added even when it is null.
        if (null != message) {
            intent.putExtra("account_name", getAccount(message));
        }

        // A missing model ends the click after the intent is built but before anything is
        // launched.
        SingleClickModle model = (SingleClickModle) getModel();
        if (model == null) {
            return;
        }
        int index = model.getCurrentPosition();

        // The presenter is not null-checked, so the view must supply one for the browse-data
        // extras below.
        MediaBrowsePresenter presenter = allView.getActivityPresenter();
        intent.putExtra("solidChat", presenter.getBrowseData().isSolidChat);
        intent.putExtra("im_allow_to_external", presenter.getBrowseData().isExternal);
        intent.putExtra("is_video", false);
        intent.putExtra("from_activity", presenter.getFromActivity());
        intent.putExtra("huawei.extra.FROM_GROUP", presenter.getBrowseData().fromGroup);
        intent.putExtra("topic_pic_selected", presenter.getTopicPicSelected());
        intent.putExtra("huawei.extra.message", message);
        intent.putExtra("picture_index", index);
        intent.putExtra("EXTRA_DATA", presenter.getBrowseData());
        // Forces the window out of fullscreen before this activity finishes.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // finish comes before startActivity, so the browser is removed and the list opens in its
        // place.
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * Does nothing past the redirect check and never calls the BasePresenter version.
     */
    protected void onRecycle(ShowAllView view) {
        if (RedirectProxy.redirect("onRecycle(com.huawei.hwespace.module.chat.media.browse.ShowAllView)",
                new Object[]{view}, this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_ShowAllPresenter$PatchRedirect).isSupport) {}
    }

    @CallSuper
    public void hotfixCallSuper__onRecycle(IView view) {
        super.onRecycle(view);
    }

    @CallSuper
    public void hotfixCallSuper__onViewAttach() {
        super.onViewAttach();
    }

    /**
     * No base logic runs here; hotfixCallSuper__onViewAttach is the path to
     * BasePresenter.onViewAttach.
     */
    @Override
    public void onViewAttach() {
        if (RedirectProxy.redirect("onViewAttach()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_media_browse_ShowAllPresenter$PatchRedirect).isSupport) {}
    }
}
