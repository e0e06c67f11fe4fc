package com.huawei.hwmbiz.contact.db.impl;

import android.app.Application;


import io.reactivex.rxjava3.core.Observable;

/**
 * The records of the contacts' head portraits saved on the device (when each was fetched), by account, kept in
 * the SDK's preferences.
 */
public final class HeadPortraitInfoDBImpl {
    private static final String FILE = "head_portrait_info";

    private static volatile HeadPortraitInfoDBImpl instance;

    private final Application application;

    private HeadPortraitInfoDBImpl(Application application) {
        this.application = application;
    }

    public static HeadPortraitInfoDBImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (HeadPortraitInfoDBImpl.class) {
                if (instance == null) {
                    instance = new HeadPortraitInfoDBImpl(application);
                }
            }
        }
        return instance;
    }

    /** Forgets the account's portrait record: the number of records removed. */
    public Observable<Integer> deleteHeadPortraitInfo(String account) {
        return Observable.fromCallable(() -> {
            boolean kept = application.getSharedPreferences(FILE, 0).contains(account);
            application.getSharedPreferences(FILE, 0).edit().remove(account).apply();
            return kept ? 1 : 0;
        });
    }
}
