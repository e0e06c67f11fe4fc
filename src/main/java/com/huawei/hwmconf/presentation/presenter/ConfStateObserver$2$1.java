/*
 * Receives the outcome of the end-conference request that ConfStateObserver$2 issues when its
 * dialog button is clicked. A failure is recorded through Foundation.getUTHandle() with the SDK
 * error's numeric value, while success leaves no trace. Each method first asks RedirectProxy
 * whether a hotfix patch handles the call and returns at once when isSupport is true.
 */
package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ConfStateObserver$2$1 implements SdkCallback {
    final /* synthetic */ ConfStateObserver$2 this$1;

    ConfStateObserver$2$1(ConfStateObserver$2 confStateObserver$2) {
        this.this$1 = confStateObserver$2;
        boolean isSupport = RedirectProxy.redirect("ConfStateObserver$2$1(com.huawei.hwmconf.presentation.presenter.ConfStateObserver$2)", new Object[]{this.this$1}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$1$PatchRedirect).isSupport;
    }

    @Override
    public void onSuccess(Object result) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{result}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$1$PatchRedirect).isSupport) {
            return;
        }
        // The generic entry point casts to Void and delegates; null passes, but any other object
        // type would throw ClassCastException.
        onSuccess((Void) result);
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        if (RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$1$PatchRedirect).isSupport) {
            return;
        }
        // Passes sdkerr.getValue() and true to addUTLeaveConf; a null sdkerr would throw
        // NullPointerException here.
        Foundation.getUTHandle().addUTLeaveConf(sdkerr.getValue(), true);
    }

    public void onSuccess(Void result) {
        if (RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this, RedirectController.com_huawei_hwmconf_presentation_presenter_ConfStateObserver$2$1$PatchRedirect).isSupport) {
        }
    }
}
