/*
 * Declares what the attendee dialog needs from its first pager page: reading and refreshing its
 * user list, plus lock, invite, simplified-mode and audience-visibility settings.
 */
package com.huawei.cloudservice.mediaserviceui.attendee;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;

import java.util.List;

interface InMeetingListPage {
    List<ConfUserInfo> getUserList();

    void onAudienceStateChanged(boolean visible);

    void refreshList();

    void resetList();

    void setAllowInvite(boolean allowed);

    void setLocked(boolean allowed);

    void setSimplifiedMode(boolean isSimplifiedMode);

    void updateUsers(List<ConfUserInfo> remindUserLists);
}
