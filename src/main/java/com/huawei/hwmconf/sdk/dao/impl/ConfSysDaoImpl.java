package com.huawei.hwmconf.sdk.dao.impl;

import android.app.Application;

import com.huawei.hwmfoundation.utils.PreferenceUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * The meeting settings this device keeps for its user: the nickname of anonymous joins and whether
 * microphone and camera are on when a meeting starts.
 */
public class ConfSysDaoImpl {
    private static final String FILE = "conf_sys";

    private static volatile ConfSysDaoImpl instance;

    private final Application application;

    private ConfSysDaoImpl(Application application) {
        this.application = application;
    }

    public static ConfSysDaoImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (ConfSysDaoImpl.class) {
                if (instance == null) {
                    instance = new ConfSysDaoImpl(application);
                }
            }
        }
        return instance;
    }

    public Observable<String> getNickName() {
        return Observable.fromCallable(() -> PreferenceUtils.read(FILE, "nick_name", "", application));
    }

    public Observable<Boolean> saveNickName(String nickName) {
        return Observable.fromCallable(() -> PreferenceUtils.save(FILE, "nick_name", nickName == null ? "" : nickName,
                application));
    }

    public Observable<Boolean> isTurnOnMic() {
        return Observable.fromCallable(() -> PreferenceUtils.read(FILE, "turn_on_mic", true, application));
    }

    public Observable<Boolean> isTurnOnCamera() {
        return Observable.fromCallable(() -> PreferenceUtils.read(FILE, "turn_on_camera", true, application));
    }

    /** Forgets the refresh token kept for signing the user in again (on logout). */
    public Observable<Boolean> deleteRefreshToken() {
        return Observable.fromCallable(() -> PreferenceUtils.save(FILE, "refresh_token", "", application));
    }
}
