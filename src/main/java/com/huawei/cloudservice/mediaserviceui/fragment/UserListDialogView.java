package com.huawei.cloudservice.mediaserviceui.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;

import java.util.List;

/**
 * 参会者列表弹窗实现通用逻辑接口
 *
 */
public interface UserListDialogView {
    /**
     * Show Dialog
     */
    void show(FragmentManager fragmentManager, String s);

    /**
     * Dismiss Dialog
     */
    void dismiss();

    /**
     * Meeting state changed
     */
    void onMeetingStateChanged();

    /**
     * User left the meeting
     */
    void onUserLeave(@NonNull List<ConfUserInfo> userInfo);

    /**
     * Clear data
     */
    void clearUsers();

    /**
     * User role changed
     */
    void onUserRoleChanged(ConfUserInfo userInfo);

    /**
     * Dialog is showing
     */
    boolean isShowing();

    /**
     * Update attendee information
     */
    void updateAttendees(List<ConfUserInfo> userListDatas);

    /**
     * Show message
     */
    void showMessage(String title, String message);

    /**
     * On User Kick Out
     */
    void onUserKickOut(List<ConfUserInfo> userInfo);

    /**
     * Raise Hand change
     */
    void onHandRaiseChanged();

    /**
     * set User List
     */
    void setUserList(List<ConfUserInfo> users);
}
