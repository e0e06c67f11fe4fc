package com.huawei.cloudservice.mediaserviceui.fragment;

import android.view.View;

/**
 * 会议设置主持人回调事件
 *
 */
public interface SearchSetHostCallback {
    /**
     * 返回参会者列表事件
     */
    void onBackClick(View v);

    /**
     * 清除输入的内容
     */
    void onClearClick(View v);

    /**
     * 设置主持人
     */
    void onInviteClick(View v);
}
