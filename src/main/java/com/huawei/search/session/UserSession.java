package com.huawei.search.session;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The signed-in user as the search sees it.
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getTenantId() {
        return LoginManager.getInstance().getTenantId();
    }

    /** Whether the user administers the tenant (managers see more in the search). */
    public boolean isManager() {
        return LoginManager.getInstance().isAdmin();
    }

    public String getUserId() {
        return LoginManager.getInstance().getUserId();
    }
}
