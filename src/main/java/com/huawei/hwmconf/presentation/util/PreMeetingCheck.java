package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.app.Application;

import com.huawei.hwmbiz.eventbus.SipState;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.SDKERR;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.core.Observable;

/**
 * Checks made before a meeting is joined or started.
 */
public class PreMeetingCheck {
    private static final String TAG = "PreMeetingCheck";

    private static final PreMeetingCheck INSTANCE = new PreMeetingCheck();

    public static PreMeetingCheck getInstance() {
        return INSTANCE;
    }

    /**
     * Answers whether the device has a network to reach the meeting service on.
     */
    public Observable<Boolean> checkNetworkTypeV1() {
        return Observable.fromCallable(() -> {
            boolean isAvailable = NetworkUtils.isConnectivityAvailable(Utils.getApp());
            HCLog.info(TAG, "checkNetworkTypeV1 network available: " + isAvailable);
            return isAvailable;
        });
    }

    public Observable<Boolean> checkNetworkTypeV1(Activity activity) {
        return checkNetworkTypeV1();
    }

    /**
     * Answers whether the signed-in account is registered for calls (the sticky SipState).
     */
    public void checkSip(Application application, HwmCallback<Integer> callback) {
        SipState sipState = EventBus.getDefault().getStickyEvent(SipState.class);
        if (sipState != null && sipState.isCallEnable()) {
            callback.onSuccess(0);
        } else {
            HCLog.warn(TAG, "checkSip: sip not registered");
            callback.onFailed(SDKERR.UISDK_SIP_CONNECTION_TIMEOUT.getValue(),
                    SDKERR.UISDK_SIP_CONNECTION_TIMEOUT.getDescription());
        }
    }
}
