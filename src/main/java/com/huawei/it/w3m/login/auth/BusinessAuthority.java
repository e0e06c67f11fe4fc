package com.huawei.it.w3m.login.auth;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * What the app's user may do for the business: a user who has not signed in (a guest) is restricted, e.g. from
 * inviting people into a meeting or sharing it.
 */
public final class BusinessAuthority {
    private static final BusinessAuthority INSTANCE = new BusinessAuthority();

    private BusinessAuthority() {
    }

    public static BusinessAuthority instance() {
        return INSTANCE;
    }

    public boolean isRestricted() {
        return LoginManager.getInstance().isAnonymousLogin();
    }
}
