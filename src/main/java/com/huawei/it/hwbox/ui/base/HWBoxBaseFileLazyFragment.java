/*
 * Defers a fragment's data load until two conditions hold together: initData has run, and
 * setUserVisibleHint has reported the fragment visible. Each event sets its flag and calls
 * lazyLoad. Once both flags are true, lazyLoad calls the subclass's onLazyLoad and then clears
 * both flags. onDestroy clears the flags too, so no earlier readiness carries past destruction.
 */
package com.huawei.it.hwbox.ui.base;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public abstract class HWBoxBaseFileLazyFragment extends HWBoxBaseFragment {
    private boolean isDataReady;
    private boolean isVisibleToUser;

    public HWBoxBaseFileLazyFragment() {
        RedirectProxy.redirect("HWBoxBaseFileLazyFragment()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileLazyFragment$PatchRedirect);
    }

    private void lazyLoad() {
        if (RedirectProxy.redirect("lazyLoad()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileLazyFragment$PatchRedirect).isSupport) {
            return;
        }
        // Example: a visible hint arrives first and sets isVisibleToUser, so lazyLoad does
        // nothing; then initData sets isDataReady and the load runs. Both flags are then cleared,
        // so a later visible hint alone does not reload; initData must run again first.
        if (this.isDataReady && this.isVisibleToUser) {
            // onLazyLoad runs before the flags are cleared, so a lazyLoad triggered from inside it
            // still sees both flags true and calls onLazyLoad again.
            onLazyLoad();
            this.isDataReady = false;
            this.isVisibleToUser = false;
        }
    }

    @Override // com.huawei.it.hwbox.ui.base.HWBoxBaseFragment
    protected void initData() {
        if (RedirectProxy.redirect("initData()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileLazyFragment$PatchRedirect).isSupport) {
            return;
        }
        this.isDataReady = true;
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        if (RedirectProxy.redirect("onDestroy()", new Object[0], this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileLazyFragment$PatchRedirect).isSupport) {
            return;
        }
        this.isDataReady = false;
        this.isVisibleToUser = false;
        super.onDestroy();
    }

    protected abstract void onLazyLoad();

    @Override
    public void setUserVisibleHint(boolean z) {
        if (RedirectProxy.redirect("setUserVisibleHint(boolean)", new Object[]{new Boolean(z)}, this, RedirectController.com_huawei_it_hwbox_ui_base_HWBoxBaseFileLazyFragment$PatchRedirect).isSupport) {
            return;
        }
        // The superclass is told first on both branches; if the redirect intercepts, neither the
        // superclass nor the flags are updated.
        super.setUserVisibleHint(z);
        if (z) {
            this.isVisibleToUser = true;
            lazyLoad();
            return;
        }
        // Hiding clears visibility without touching isDataReady, so a pending load waits for the
        // next visible hint.
        this.isVisibleToUser = false;
    }

    // Entry points the hotfix framework uses to reach the superclass implementations.
    @CallSuper
    public void hotfixCallSuper__initData() {
        super.initData();
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onDestroy() {
        super.onDestroy();
    }

    @CallSuper
    public void hotfixCallSuper__setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }
}
