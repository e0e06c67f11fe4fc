package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;

/**
 * Where the head portraits of users are kept on this device: one image file per account or user UUID
 * under the app's files folder.
 */
public class HeadPortraitInfoImpl {
    private static final String HEAD_PORTRAIT_DIR = "headPortrait";

    private static volatile HeadPortraitInfoImpl instance;

    private final Application application;

    private HeadPortraitInfoImpl(Application application) {
        this.application = application;
    }

    public static synchronized HeadPortraitInfoImpl getInstance(Application application) {
        if (instance == null) {
            instance = new HeadPortraitInfoImpl(application);
        }
        return instance;
    }

    /**
     * The portrait file of this account, whether or not it has been saved yet.
     */
    public String getAvatarPathSyn(String account) {
        return new File(new File(application.getFilesDir(), HEAD_PORTRAIT_DIR), account + ".jpg").getAbsolutePath();
    }

    /**
     * The portrait file of this user when one is saved on the device, else the empty string.
     */
    public Observable<String> getAvatarPathLocal(String userUuid) {
        return Observable.fromCallable(() -> {
            String path = getAvatarPathSyn(userUuid);
            return new File(path).isFile() ? path : "";
        });
    }
}
