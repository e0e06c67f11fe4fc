/*
 * Shows a PairConfDetailModel and leaves the page; extends nothing.
 */
package com.huawei.preconfui.view;

import com.huawei.preconfui.model.PairConfDetailModel;

/**
 * 用户代会
 */
public interface JoinPairConfView {
    void leaveJoinPairConfActivity();
    void showPairConfDetail(PairConfDetailModel pairConfDetailModel);
}
