package com.huawei.hwmbiz.login.api;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.login.model.PrivacyType;
import com.huawei.hwmfoundation.utils.PreferenceUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * Records which version of a privacy statement the user signed.
 */
public class PrivacyApi {
    private static final String FILE = "privacy_sign";

    private final Application application;

    public PrivacyApi(Application application) {
        this.application = application;
    }

    /**
     * Keeps the signed version of the statement (isAnonymous: signed without an account) and gives it back;
     * an empty version is an error.
     */
    public Observable<String> uploadSignVersion(String version, boolean isAnonymous, PrivacyType type) {
        return Observable.fromCallable(() -> {
            if (TextUtils.isEmpty(version)) {
                throw new IllegalArgumentException("no signed version of " + type);
            }
            PreferenceUtils.save(FILE, type.name() + (isAnonymous ? "_anonymous" : ""), version, application);
            return version;
        });
    }
}
