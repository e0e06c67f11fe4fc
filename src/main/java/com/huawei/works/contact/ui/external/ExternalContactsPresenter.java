/*
 * Drives the outer external-contacts screen. loadData checks for a network, then on a background
 * executor reads whether tips should be shown and tells the view that the data is loaded. confirm
 * closes the screen through ActivityUtil.
 */
package com.huawei.works.contact.ui.external;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.ContactConfig;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.KeyboardUtils;

import java.util.List;

public class ExternalContactsPresenter {
    private String tag;
    private ExternalContactsView view;

    public ExternalContactsPresenter(ExternalContactsView view) {
        if (RedirectProxy.redirect("ExternalContactsPresenter(com.huawei.works.contact.ui.external.ExternalContactsContract$View)", new Object[]{view}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsPresenter$PatchRedirect).isSupport) {
            return;
        }
        tag = ExternalContactsPresenter.class.getSimpleName();
        this.view = view;
    }

    /**
     * With no network it shows the no-network state, hides loading and starts no background work.
     * Otherwise loading stays visible until the background task reports the data.
     */
    public void loadData() {
        if (RedirectProxy.redirect("loadData()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (!KeyboardUtils.isNetworkConnected()) {
            // 提示没网
            view.showNoNetwork();
            setShowLoadingView(false);
            return;
        }

        setShowLoadingView(true);
        CoreAdapter.wePlatformAPI().execute(new Runnable() {
                                                 {
                                                     boolean isSupport = RedirectProxy.redirect("ExternalContactsPresenter$1(com.huawei.works.contact.ui.external.ExternalContactsPresenter)", new Object[]{ExternalContactsPresenter.this}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsPresenter$1$PatchRedirect).isSupport;
                                                 }

                                                 @Override
                                                 public void run() {
                                                     if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsPresenter$1$PatchRedirect).isSupport) {
                                                         return;
                                                     }
                                                     boolean showTips = ContactConfig.getInstance().isShowTips();
                                                     // A null view skips both hiding the loading
                                                     // indicator and the callback; the second argument to
                                                     // onDataLoaded is always true here.
                                                     if (view != null) {
                                                         setShowLoadingView(false);
                                                         view.onDataLoaded(showTips, true);
                                                     }

                                                 }
                                             }
        );


    }

    /**
     * Ignored when the view is null, so callers need not check it themselves.
     */
    public void setShowLoadingView(boolean isShow) {
        if (RedirectProxy.redirect("setShowLoadingView(boolean)", new Object[]{new Boolean(isShow)}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsPresenter$PatchRedirect).isSupport) {
            return;
        }

        if (view != null) {
            view.showLoading(isShow);
        }
    }

    /**
     * Calls ActivityUtil.close() whatever the list holds.
     */
    public void confirm(List<UserInfo> list) {
        if (RedirectProxy.redirect("confirm(java.util.List)", new Object[]{list}, this, RedirectController.com_huawei_works_contact_ui_external_ExternalContactsPresenter$PatchRedirect).isSupport) {
            return;
        }
        ActivityUtil.close();
    }
}
