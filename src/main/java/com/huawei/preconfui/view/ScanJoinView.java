/*
 * Declares a scan-to-join page contract extending BaseJoinConfView: conference id text, camera and
 * mic switches, join button, scan button, a dialog and the host Activity.
 */
package com.huawei.preconfui.view;

import android.app.Activity;

import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;

public interface ScanJoinView extends BaseJoinConfView {
    Activity getActivity();

    void showLoadingDialog();

    void setConfIdText(String conferenceID);

    void setCameraSwitchChecked(boolean isChecked);

    void setMicSwitchChecked(boolean isChecked);

    void setJoinConfBtnEnable(boolean isEnable);

    /**
     * Takes a title and a single ActionCallback.
     */
    void showDialog(String title, final ActionCallback callback);

    void setScanBtnVisibility(int visibility);
}
