package com.huawei.preconfui.utils;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.ConfManager;

/**
 * The signed-in user's data that the module keeps.
 */
public final class LoginDataUtil {
    private LoginDataUtil() {
    }

    /**
     * Takes the user of a new sign-in.
     */
    public static void refresh() {
        ConfManager.getInstance().setUserAccount(LoginManager.getInstance().getUserAccount());
    }
}
