/*
 * Declares the home page contract, which extends no other interface: conference list reset, size
 * and display, navigation to the join, create and book pages, loading and toast feedback, a
 * dialog, and display of selected ids.
 */
package com.huawei.preconfui.view;

import android.app.Activity;

import java.util.List;

public interface HomeView {
    void resetConfList();

    int getConfListSize();

    Activity getActivity();

    void setJoinConfBtnEnable(boolean isEnable);

    /**
     * Three ints matched by position, so a call with them mixed up still compiles.
     */
    void setHomeTagVisibility(int todayHasConfCount, int img_close, int hasConfGuidePageContainer);

    void setHomeEnabled(boolean isEnable);

    void goRouteJoinConfActivity();

    void goRouteCreateConfActivity();

    void goRouteBookConfActivity();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showToast(String s, int duration, int type);

    void showHomeList(List<Object> data, String currentDate, boolean isScreenFullScanCard);

    void clearHomeList();

    /**
     * Four Strings, a boolean and a final String, all matched by position.
     */
    void showHomeDialog(String title, String content, String confirm, String cancel, boolean isCreateMeeting, String password);

    /**
     * The ids are Longs.
     */
    void showHomeIds(List<Long> selectedIds);
}
