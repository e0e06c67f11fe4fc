package com.huawei.preconfui.utils;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Whether a topic page's request may go on: the page that asked is still open.
 */
public final class AccessChecker {
    private static final AccessChecker INSTANCE = new AccessChecker();

    public static AccessChecker getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> check(Activity activity) {
        return Observable.just(activity != null && !activity.isFinishing());
    }
}
