package com.huawei.hwmbiz.login.impl;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hwmbiz.login.model.LoginRecord;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The login records of this device (the accounts that signed in on it), kept as JSON in the SDK's preferences.
 */
public final class LoginSettingImpl {
    private static final String FILE = "login_setting";

    private static final String RECORDS = "login_records";

    private static volatile LoginSettingImpl instance;

    private final Application application;

    private LoginSettingImpl(Application application) {
        this.application = application;
    }

    public static LoginSettingImpl getInstance(Application application) {
        if (instance == null) {
            synchronized (LoginSettingImpl.class) {
                if (instance == null) {
                    instance = new LoginSettingImpl(application);
                }
            }
        }
        return instance;
    }

    public Observable<List<LoginRecord>> queryAllLoginRecord() {
        return Observable.fromCallable(this::records);
    }

    /** None of these accounts signs in by itself any more. */
    public Observable<Boolean> cancelAutoLogin(List<LoginRecord> loginRecords) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<LoginRecord> records = records();
                for (LoginRecord record : records) {
                    for (LoginRecord cancelled : loginRecords) {
                        if (record.getAccount() != null && record.getAccount().equals(cancelled.getAccount())) {
                            record.setAutoLogin(false);
                        }
                    }
                }
                return save(records);
            }
        });
    }

    public Observable<Boolean> deleteLoginRecord(String account) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                List<LoginRecord> records = records();
                records.removeIf(record -> account.equals(record.getAccount()));
                return save(records);
            }
        });
    }

    private synchronized List<LoginRecord> records() {
        List<LoginRecord> records = new Gson().fromJson(PreferenceUtils.read(FILE, RECORDS, "[]", application),
                new TypeToken<List<LoginRecord>>() { }.getType());
        return records == null ? new ArrayList<>() : records;
    }

    private synchronized boolean save(List<LoginRecord> records) {
        return PreferenceUtils.save(FILE, RECORDS, new Gson().toJson(records), application);
    }
}
