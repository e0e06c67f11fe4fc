/*
 * Works around an orientation crash for translucent activities. onCreate calls
 * UiUtils.fixOrientationCrash before the superclass onCreate runs. setRequestedOrientation first
 * offers the request to UiUtils.setRequestedOrientation and passes it to the superclass only when
 * that helper returns false. Each method first asks RedirectProxy whether a hotfix patch handles
 * the call and, if it does, skips its own body. The hotfixCallSuper__ methods let such a patch
 * reach the superclass versions directly.
 */
package com.huawei.it.w3m.core.mdm;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.huawei.it.w3m.core.mdm.utils.UiUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;
import com.huawei.it.w3m.core.base.BaseActivity;

public class BaseTranslucentActivity extends BaseActivity {

    public BaseTranslucentActivity() {
        boolean isSupport = RedirectProxy.redirect("BaseTranslucentActivity()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_BaseTranslucentActivity$PatchRedirect).isSupport;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        if (RedirectProxy.redirect("onCreate(android.os.Bundle)", new Object[]{bundle}, this, RedirectController.com_huawei_it_w3m_core_mdm_BaseTranslucentActivity$PatchRedirect).isSupport) {
            return;
        }
        UiUtils.fixOrientationCrash(this);
        super.onCreate(bundle);
    }

    @Override
    public void setRequestedOrientation(int orientation) {
        // The superclass is called only when both tests are false: no patch took the call and
        // UiUtils did not consume the request.
        if (!RedirectProxy.redirect("setRequestedOrientation(int)", new Object[]{new Integer(orientation)}, this, RedirectController.com_huawei_it_w3m_core_mdm_BaseTranslucentActivity$PatchRedirect).isSupport && !UiUtils.setRequestedOrientation(orientation, this)) {
            super.setRequestedOrientation(orientation);
        }
    }

    @Override
    @CallSuper
    public void hotfixCallSuper__onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @CallSuper
    public void hotfixCallSuper__setRequestedOrientation(int orientation) {
        super.setRequestedOrientation(orientation);
    }
}
