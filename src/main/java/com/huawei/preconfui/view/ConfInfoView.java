/*
 * Declares a conference-info page contract that extends no other interface, so it lists its own
 * toast and loading-dialog methods along with list refresh, visibility and finish calls.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.ConfBaseInfo;

import java.util.List;

/**
 * 会议基本信息
 */
public interface ConfInfoView {
    void setConfInfoVisibility(int visibility);

    void finish();

    void showConfBaseInfo(ConfBaseInfo confBaseInfo);

    /**
     * 刷新列表
     */
    void updateConfList(List<Object> dataBeans);

    /**
     * The two ints are matched by position, duration before type.
     */
    void showToast(String s, int duration, int type);

    void hideLoadingDialog();

    void showLoadingDialog();

    void setControllerVisibility(int visibility);
}
