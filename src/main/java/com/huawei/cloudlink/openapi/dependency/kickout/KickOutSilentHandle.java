/*
 * Handles being kicked offline by leaving any active conference first and logging out afterwards,
 * and leaves the follow-up to subclasses through doAfterKickOut. onKickedOut forwards to
 * handleKickOut, which starts logout either directly or from leaveConf's callback. dealLogout
 * hands this handler and the kick-out state to KickOutLogoutCallback.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import androidx.annotation.Nullable;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.toast.ToastBuilder;

/**
 * 静默处理踢下线：在会中时先离会，再登出
 *
 */
@OpenSdkClass(name = "KickOutSilentHandle")
public abstract class KickOutSilentHandle implements IKickOutHandle {
    private static final String TAG = KickOutSilentHandle.class.getSimpleName();

    /**
     * Subclass hook; the state may be null, because onKickedOut accepts null and passes it on
     * unchanged.
     */
    public abstract void doAfterKickOut(@Nullable final KickOutState kickOutState);

    /**
     * 收到踢下线通知时处理
     */
    @Override
    public void onKickedOut(@Nullable final KickOutState kickOutState) {
        handleKickOut(kickOutState);
    }

    private void dealLogout(final KickOutState kickOutState) {
        // Starts logout with a callback that holds this handler and the kick-out state.
        HWMBizSdk.getLoginApiV2().logout(new KickOutLogoutCallback(this, kickOutState));
    }

    /**
     * 处理踢下线
     */
    private void handleKickOut(final KickOutState kickOutState) {
        HCLog.info(TAG, " leaveConf ");
        // leaveConf is asynchronous. Logout is started from its callback, after leaving has
        // finished.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // UI resources are cleared before logout, whichever way the leave ends.
                    ConfUIConfig.getInstance().clearConfUIResource();
                    dealLogout(kickOutState);
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    // A failed leave is recorded with its error value and false, but logout still
                    // follows, so every path through handleKickOut ends in dealLogout.
                    Foundation.getUTHandle().addUTLeaveConf(sdkerr.getValue(), false);
                    ConfUIConfig.getInstance().clearConfUIResource();
                    dealLogout(kickOutState);
                }
            });
            // Removing float windows and showing the exit toast are posted right after leaveConf
            // is requested, without waiting for its result; the toast lasts 2000 ms.
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
                ToastBuilder.getInstance().setContextReference(Utils.getApp())
                    .setText(Utils.getResContext().getString(R.string.hwmconf_exit)).setDuration(2000)
                    .show();
            });
        } else {
            // Not in a conference, so logout starts at once.
            dealLogout(kickOutState);
        }
    }
}
