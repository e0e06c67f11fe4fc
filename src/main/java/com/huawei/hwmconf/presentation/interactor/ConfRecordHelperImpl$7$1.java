/*
 * Callback for the request to start cloud recording, as its log text says, turning each SDK
 * outcome into a log line or a toast shown through ConfRecordHelperImpl.access$300 on the outer
 * listener's helper. A failure is only logged. A remind picks a message from the error code. A
 * success logs and shows a request-sent toast.
 */
package com.huawei.hwmconf.presentation.interactor;

import androidx.annotation.NonNull;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ConfRecordHelperImpl$7$1 implements RemindableSdkCallback {
    /**
     * The enclosing listener, read to reach its helper when a toast is needed.
     */
    final ConfRecordHelperImpl$7 outer;

    ConfRecordHelperImpl$7$1(ConfRecordHelperImpl$7 confRecordHelper$7) {
        this.outer = confRecordHelper$7;
        boolean isSupport = RedirectProxy.redirect("ConfRecordHelperImpl$7$1(com.huawei.hwmconf.presentation.interactor.ConfRecordHelperImpl$7)", new Object[]{confRecordHelper$7}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$1$PatchRedirect).isSupport;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        if (!RedirectProxy.redirect("onFailed(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$1$PatchRedirect).isSupport) {
            HCLog.error(ConfRecordHelperImpl.access$000(), " onClickRequestCloudRecord requestStartCloudRecord error : " + sdkerr);
        }
    }

    @Override
    public void onRemind(@NonNull SDKERR sdkerr) {
        if (!RedirectProxy.redirect("onRemind(com.huawei.hwmsdk.enums.SDKERR)", new Object[]{sdkerr}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$1$PatchRedirect).isSupport) {
            // Starts from the generic operation-failed text; for example,
            // SDK_CONFCTRL_E_ERR_NO_COHOST_AND_CHAIRMAN replaces it with the no-host text, and any
            // code not matched below keeps the generic one.
            String string = Utils.getResContext().getString(R.string.hwmconf_operation_failed);
            if (sdkerr == SDKERR.SDK_CONFCTRL_E_ERR_NO_COHOST_AND_CHAIRMAN) {
                string = Utils.getResContext().getString(R.string.hwmconf_nohost);
            } else if (sdkerr == SDKERR.SDK_CONFCTRL_E_ERR_UNSUPPORT_COHOST_AND_CHAIRMAN) {
                string = Utils.getResContext().getString(R.string.hwmconf_client_not_support);
            }
            ConfRecordHelperImpl.access$300(this.outer.helper).showToast(string, 1, 17);
        }
    }

    public void onSuccess(Void result) {
        if (!RedirectProxy.redirect("onSuccess(java.lang.Void)", new Object[]{result}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$1$PatchRedirect).isSupport) {
            HCLog.info(ConfRecordHelperImpl.access$000(), " onClickRequestCloudRecord requestStartCloudRecord success ");
            ConfRecordHelperImpl.access$300(this.outer.helper).showToast(Utils.getResContext().getString(R.string.hwmconf_request_is_sended), 1, 17);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (!RedirectProxy.redirect("onSuccess(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_hwmconf_presentation_interactor_ConfRecordHelperImpl$7$1$PatchRedirect).isSupport) {
            // Narrows to Void and delegates; null passes the cast, while any non-Void object would
            // throw ClassCastException.
            onSuccess((Void) obj);
        }
    }
}
