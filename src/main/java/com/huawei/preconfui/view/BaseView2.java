/*
 * Declares the base page-view contract: sharing a ConfInfo with a ShareTypeEnum, a loading
 * indicator, a toast, several dialogs that take ActionCallback arguments, and access to the host
 * Activity. AttendeeView and SummaryView extend it, and sub-interfaces that redeclare its methods
 * keep the same signatures.
 */
package com.huawei.preconfui.view;

import android.app.Activity;

import com.huawei.preconfui.model.ConfInfo;
import com.huawei.preconfui.model.enumbean.ShareTypeEnum;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;

public interface BaseView2 {
    /**
     * 会议分享
     *
     * @param confInfo
     * @param shareTypeEnum
     */
    void shareConfInfo(final ConfInfo confInfo, final ShareTypeEnum shareTypeEnum);

    void showLoadingDialog();

    void hideLoadingDialog();

    /**
     * 显示双行dialog
     *
     * @param hostAndStatus
     * @param port
     * @param confirmActionCallback
     */
    void showTwoLineDialog(String hostAndStatus, String port, final ActionCallback confirmActionCallback);

    /**
     * The two ints after the message share a type, so a call that swaps status and confSuccess
     * still compiles; keep that order at call sites.
     */
    void showToast(String msg, int status, int confSuccess);

    /**
     * 显示确认dialog
     *
     * @param title
     * @param confirmActionCallback
     */
    void showConfirmDialog(String title, final ActionCallback confirmActionCallback);

    /**
     * Arguments run title, a confirm label, the callback named for cancel, a cancel label, then
     * the callback named for confirm. Both labels and both callbacks share a type, so a mixed-up
     * order compiles silently.
     */
    void showDualChoiceDialog(String title, String confirm, final ActionCallback cancelActionCallback, String cancel, final ActionCallback confirmCallback);

    /**
     * Supplies the host Activity, which is also an Android Context, for calls such as starting
     * pages or building dialogs.
     */
    Activity getActivity();
}
