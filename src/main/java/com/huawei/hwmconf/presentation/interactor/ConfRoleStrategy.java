/*
 * Contract for role-specific handling of the in-meeting screen. Implementations set up, restore
 * and switch an InMeetingView, start and stop its data, and react to conference events such as
 * webinar, broadcast, roll-call, layout, multi-picture and audience changes.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.constant.Constants;
import com.huawei.hwmconf.presentation.view.InMeetingView;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

public interface ConfRoleStrategy {
    void createVideoFloatWindow(Constants.ViewType viewType);

    void handleAllowAudienceJoinStateChanged(InMeetingView inMeetingView, boolean isAllowJoin);

    void handleBroadcastChanged(InMeetingView inMeetingView);

    void handleFreeConfMode(InMeetingView inMeetingView);

    void handleLayoutTypeChanged(InMeetingView inMeetingView, AudienceLayoutType audienceLayoutType);

    void handleRollCallChanged(InMeetingView inMeetingView);

    void handleSelfSpeakStateChanged(InMeetingView inMeetingView, boolean canSpeak);

    void handleServerMultiPicChanged(ServerMultiPicState serverMultiPicState, InMeetingView inMeetingView);

    void handleWebinarStateChanged(InMeetingView inMeetingView, boolean isWebinar);

    /**
     * isFirstInit tells the first setup apart from later ones; restoring a view goes through
     * restoreView instead.
     */
    void initView(InMeetingView inMeetingView, boolean isFirstInit);

    /**
     * The only member that returns a value; all the others act on a view or create a float window.
     */
    boolean isNeedSwitchToGalleryLayout();

    void processOnlineAttendee(InMeetingView inMeetingView, AttendeeList attendeeList);

    void restoreView(InMeetingView inMeetingView);

    void startData(InMeetingView inMeetingView);

    /**
     * Paired with startData; both take the same view.
     */
    void stopData(InMeetingView inMeetingView);

    void switchVideoView(InMeetingView inMeetingView);

    void updateBeforeConfAudienceSize(InMeetingView inMeetingView, ShowAudienceSizeInfo showAudienceSizeInfo);
}
