package com.huawei.cloudlink.db.impl;

import android.content.Context;

import com.huawei.hwmfoundation.utils.PreferenceUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * An account's private database of the SDK: whether it was set up on this device (kept in the SDK's
 * preferences), so that the account's next sign-in sets it up anew after a reset.
 */
public final class PrivateDB {
    private static final String FILE = "private_db";

    private final Context context;

    private final String account;

    private PrivateDB(Context context, String account) {
        this.context = context;
        this.account = account;
    }

    public static PrivateDB getInstance(Context context, String account) {
        return new PrivateDB(context, account == null ? "" : account);
    }

    /** Marks the account's database as not set up. */
    public Observable<Boolean> resetPrivateDBInit() {
        return Observable.fromCallable(() -> PreferenceUtils.save(FILE, "init_" + account, false, context));
    }
}
