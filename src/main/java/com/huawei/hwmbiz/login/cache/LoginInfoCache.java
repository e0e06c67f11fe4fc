package com.huawei.hwmbiz.login.cache;

import android.app.Application;

import com.huawei.hwmbiz.eventbus.LogoutResult;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import io.reactivex.rxjava3.core.Observable;

/**
 * What is known of the signed-in account, kept for this process.
 */
public class LoginInfoCache {
    private static volatile LoginInfoCache instance;

    private String displayName;

    private LoginInfoCache() {
    }

    public static LoginInfoCache getInstance(Application application) {
        if (instance == null) {
            synchronized (LoginInfoCache.class) {
                if (instance == null) {
                    instance = new LoginInfoCache();
                }
            }
        }
        return instance;
    }

    /** The signed-in user's uuid (the SDK's account names the user); empty when nobody is signed in. */
    public String getUserUuidSyn() {
        Object info = LoginStatusCache.getLoginAccountInfo();
        return info instanceof LoginPrivateResultInfo ? ((LoginPrivateResultInfo) info).getAccount() : "";
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * What a logout of the current account reports.
     */
    public LogoutResult getLogoutResultSyn() {
        return new LogoutResult();
    }

    /**
     * Whether an account is signed in at the time of subscribing.
     */
    public Observable<Boolean> isUserLogin() {
        return Observable.fromCallable(LoginStatusCache::isLogin);
    }
}
