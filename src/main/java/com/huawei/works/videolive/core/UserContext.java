package com.huawei.works.videolive.core;

import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * The signed-in user as the live module names them.
 */
public class UserContext {
    public static String getAccount() {
        return LoginManager.getInstance().getUserName();
    }
}
