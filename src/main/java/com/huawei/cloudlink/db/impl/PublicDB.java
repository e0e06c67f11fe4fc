package com.huawei.cloudlink.db.impl;

import android.content.Context;

import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.rxjava3.core.Observable;

/**
 * The SDK's public database (what all accounts of the device share). The SDK's data lives in its engine here, so
 * the process holds no database connection of it; releasing it on logout succeeds at once.
 */
public final class PublicDB {
    private static PublicDB instance;

    private PublicDB() {
    }

    public static synchronized PublicDB getInstance(Context context) {
        if (instance == null) {
            instance = new PublicDB();
        }
        return instance;
    }

    public Observable<TupResult> uninitSQliteDB() {
        return Observable.fromCallable(() -> {
            HCLog.info("PublicDB", "uninit");
            return new TupResult(0);
        });
    }
}
