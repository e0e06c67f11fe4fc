/*
 * Adds to the shared user-list dialog contract the controls of the in-meeting participant list:
 * search and add visibility, loading and refreshing states, list updates and refreshes, user
 * selection, speaker names, single-user updates, and access to the AudienceView paired with it.
 */
package com.huawei.cloudservice.mediaserviceui.fragment;

import androidx.fragment.app.FragmentManager;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.attendee.AudienceView;

import java.util.List;

/**
 * 会中参会者列表视图
 *
 */
public interface ParticipantListView extends UserListDialogView {
    /**
     * 设置搜索按钮是否可见
     */
    void setSearchVisible(boolean visible);

    /**
     * 设置添加参会者是否可见
     */
    void setAddVisible(boolean add);

    /**
     * 显示参会者列表
     */
    void showUserList(List<ConfUserInfo> users);

    /**
     * 设置加载状态
     */
    void setLoadingState(boolean isLoading);

    /**
     * 设置参会者列表是否刷新中
     */
    void setRefreshing(boolean isRefreshing);

    /**
     * show Dialog
     */
    void showDialog(FragmentManager fragmentManager, String tag);

    /**
     * on select user
     */
    void onUserSelected(ConfUserInfo user);

    /**
     * get AudienceView
     */
    AudienceView getAudienceView();

    /**
     * update ConfUserList
     */
    void updateUserList(List<ConfUserInfo> list);

    /**
     * refresh list
     */
    void refreshList();

    void refresh();

    void updateSpeakerNames(String maxSpeaker, String secondSpeaker);

    void updateUser(ConfUserInfo user);
}
