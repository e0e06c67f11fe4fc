/*
 * Declares the main conference page contract, which extends no other interface: list reset and
 * size, navigation to the join, create and book pages, loading and toast feedback, and a dialog.
 */
package com.huawei.preconfui.view;

import android.app.Activity;

import java.util.List;

/**
 * 会议
 */
public interface ConfMainView {
    void resetConfList();

    /**
     * Returns the current list size as an int, alongside resetConfList and updateConfList.
     */
    int getConfListSize();

    Activity getActivity();

    void setJoinConfBtnEnable(boolean isEnable);

    void setConfMainPageOneVisibility(int i);

    void setConfMainPageTwoVisibility(int i);

    void goRouteJoinConfActivity();

    void goRouteCreateConfActivity();

    void goRouteBookConfActivity();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showToast(String s, int duration, int type);

    void updateConfList(List<Object> confList);

    /**
     * All four arguments are Strings matched by position, so a call with them mixed up still
     * compiles.
     */
    void showConfDialog(String title, String evaluateName, String cardPlaceHolder, String cancel);
}
