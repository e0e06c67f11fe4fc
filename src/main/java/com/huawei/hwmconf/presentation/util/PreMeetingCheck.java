package com.huawei.hwmconf.presentation.util;

import android.app.Activity;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;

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
}
