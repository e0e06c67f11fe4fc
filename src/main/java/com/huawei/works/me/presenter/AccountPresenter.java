package com.huawei.works.me.presenter;

import android.app.Activity;

import com.huawei.it.w3m.core.system.SystemManager;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.works.me.controller.AccountController;

/**
 * Signs out: forgets the account and starts the app again from its launcher, which
 * then shows the sign-in screen.
 */
public class AccountPresenter implements AccountController {
    private final Activity activity;

    public AccountPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void logout() {
        LoginManager.getInstance().logout();
        SystemManager.onRestartProcess(activity);
    }
}
