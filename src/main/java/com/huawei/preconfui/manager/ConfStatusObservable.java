package com.huawei.preconfui.manager;

import io.reactivex.Observable;

/**
 * Whether the user is free of a live broadcast: false while one of the user's broadcasts runs,
 * as the live part reports it.
 */
public final class ConfStatusObservable {
    private static volatile boolean liveWorking;

    private ConfStatusObservable() {
    }

    public static void setLiveWorking(boolean working) {
        liveWorking = working;
    }

    public static Observable<Boolean> getLiveStatus() {
        return Observable.fromCallable(() -> !liveWorking);
    }
}
