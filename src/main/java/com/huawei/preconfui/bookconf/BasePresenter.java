package com.huawei.preconfui.bookconf;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.view.BaseView2;

/**
 * Base of the booking presenters: the signed-in user (userId, and userAccount, the account
 * the server knows the user by) and the view, with the page's lifecycle hooks.
 */
public abstract class BasePresenter {
    protected BaseView2 baseView;

    protected String userId;

    protected String userAccount;

    protected BasePresenter(BaseView2 view) {
        this.baseView = view;
        this.userId = LoginManager.getInstance().getUserId();
        this.userAccount = LoginManager.getInstance().getUserAccount();
    }

    /**
     * Clears what the page set up.
     */
    protected void onReset() {
    }

    protected void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
