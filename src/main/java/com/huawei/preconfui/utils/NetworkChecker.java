package com.huawei.preconfui.utils;

import android.app.Activity;

import com.huawei.preconfui.R;
import com.huawei.preconfui.view.widget.toast.ToastBuilder;

import io.reactivex.Observable;

/**
 * Checks the network before a request: emits whether it is connected, telling the user when not.
 */
public final class NetworkChecker {
    private static final NetworkChecker INSTANCE = new NetworkChecker();

    public static NetworkChecker getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> checkNetwork(Activity activity) {
        boolean connected = NetworkUtils.getNetworkType(activity) != NetworkType.NETWORK_NO;
        if (!connected) {
            ToastBuilder.create().setText(activity.getString(R.string.preconfui_network_error)).show();
        }
        return Observable.just(connected);
    }
}
