package com.huawei.cloudservice.mediaserviceui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * 主持人管理视图
 *
 */
public interface HostDialogView {

    /**
     * 显示弹窗
     *
     */
    void show(FragmentManager fragmentManager, String tag);

    /**
     * 隐藏弹窗
     */
    void dismiss();

    /**
     * 点击事件
     */
    void onConfirmClick(View v);
}
