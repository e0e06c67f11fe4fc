/*
 * Contract through which other code drives the in-meeting waiting room and audience list: it
 * pushes data and webinar state changes, triggers rebuilds and reads back the users shown.
 */
package com.huawei.cloudservice.mediaserviceui.attendee;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;

import java.util.List;

/**
 * 会中显示的等候室，观众视图
 *
 */
public interface AudienceView {

    /**
     * 观众数据改变了，刷新adapter
     */
    void notifyDataChanged();

    /**
     * 刷新观众列表数据
     */
    void refreshAudienceList();

    void onUserListChanged(List<ConfUserInfo> userList);

    /**
     * webinar 状态变更处理
     */
    void onStateChanged();

    /**
     * 获取观众列表
     */
    List<ConfUserInfo> getUserList();
}
