package com.huawei.preconfui.bookconf;

import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.preconfui.LogUI;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.view.BaseView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the booking presenters: the signed-in user (userId, and userAccount, the account
 * the server knows the user by) and the view, with the page's lifecycle hooks.
 */
public abstract class BasePresenter {
    protected BaseView2 baseView;

    protected String userId;

    protected String userAccount;

    /**
     * Ends the keys of the user's own settings.
     */
    protected String prefKeySuffix;

    protected final List<AttendeeBaseInfo> attendeeList = new ArrayList<>();

    protected BasePresenter(BaseView2 view) {
        this.baseView = view;
        this.userId = LoginManager.getInstance().getUserId();
        this.userAccount = LoginManager.getInstance().getUserAccount();
        this.prefKeySuffix = userId;
        onInit();
    }

    protected void onInit() {
    }

    protected void showLoading() {
        baseView.showLoadingDialog();
    }

    protected void hideLoading() {
        baseView.hideLoadingDialog();
    }

    protected void hideLoadingView() {
        hideLoading();
    }

    /**
     * A page action (or a failed load) the page reports with its flag: the page closes.
     */
    protected void onGetConfDetailFailedOrAction(int flag) {
        LogUI.w("BasePresenter", "page action " + flag);
        if (baseView.getActivity() != null) {
            baseView.getActivity().finish();
        }
    }

    public void onDestroyPresenter() {
        onReset();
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
