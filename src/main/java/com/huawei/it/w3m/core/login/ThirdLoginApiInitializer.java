package com.huawei.it.w3m.core.login;

import com.huawei.it.w3m.core.log.Logger;
import com.huawei.it.w3m.login.manager.LoginManager;

/**
 * Brings up third-party sign-in at start. Sign-in here is the LoginManager stand-in, which answers the
 * third-party account name itself, so there is no other API to register: init logs which sign-in the
 * signed-in account used, once.
 */
public class ThirdLoginApiInitializer {
    private static final String TAG = "ThirdLoginApiInitializer";
    private static boolean initialized;

    public static synchronized void init() {
        if (initialized) {
            return;
        }
        String name = LoginManager.getInstance().getThirdLoginName();
        Logger.info(TAG, name.isEmpty() ? "own sign-in" : "third-party sign-in " + name);
        initialized = true;
    }
}
