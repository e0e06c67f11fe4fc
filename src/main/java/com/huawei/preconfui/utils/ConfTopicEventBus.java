package com.huawei.preconfui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

/**
 * What a meeting page must have before it starts a meeting: the microphone permission, asked for
 * when it is missing (the answer is false then, and the user starts again once it is granted).
 */
public final class ConfTopicEventBus {
    private static final ConfTopicEventBus INSTANCE = new ConfTopicEventBus();

    private static final int REQUEST_MIC = 1;

    public static ConfTopicEventBus getInstance() {
        return INSTANCE;
    }

    /**
     * Whether a topic deletion the user confirmed may go on: the page that asked is still open.
     */
    public Observable<Boolean> observeDeleteTopic(Activity activity) {
        return AccessChecker.getInstance().check(activity);
    }

    /**
     * Whether a topic the user confirmed may be saved: the page that asked is still open.
     */
    public Observable<Boolean> check(Activity activity) {
        return AccessChecker.getInstance().check(activity);
    }

    public Observable<Boolean> request(Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true);
        }
        activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_MIC);
        return Observable.just(false);
    }
}
