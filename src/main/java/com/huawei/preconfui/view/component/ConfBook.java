package com.huawei.preconfui.view.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.preconfui.model.RoomNotifyConfig;

/**
 * The booking page (its main part; the recurrence, password and time zone pages stand beside it).
 */
public class ConfBook extends FrameLayout {
    public ConfBook(Context context) {
        super(context);
    }

    /**
     * What the booking page asks of its presenter.
     */
    public interface Listener {
        void onCycleToggled(boolean isCycle);

        void onAttendeeSwitch(boolean isReleaseTime);

        void onTimeZoneBack();

        void onRemarksConfirmed(CharSequence remarks);

        void onAddAttendee();

        void onClickMaterialPermission();

        void onCycleDaysChanged();

        void onClickJoinEarlyTime();

        void onClickNotifySetting();

        void onClickCycleInterval();

        void onNotifyConfigChanged(RoomNotifyConfig config);

        void onRemoveAttendee(int index);

        void onCycleConfirmed();

        void onClickConfIdType();

        void onClickConvener();

        void onClickParticipantNumber();

        void onAttendeeClick();

        void onDestroyView();

        void onDurationClickItems();

        void onRoomSelectClick();

        void onConvenerRemoved();

        void onConfIdTypeChanged(boolean enable);

        void onSaveBookingParams();

        void onFixedIdChanged(boolean enable);

        void onNotifyAllClick();

        void onRoomNameChanged(CharSequence s);

        void onClickAdvancedSetting();

        void onClickBookConf();

        void onClickConfDuration();

        void onClickConfPwdSetting();

        void onClickConfPwdSettingBtn(String pwd, boolean openPwdSwitch);

        void onClickConfStartTime();

        void onClickConfType();

        void onClickEnterAttendeePage();

        void onClickSelectMeetingId();

        void onClickSettingAllowIncomingUser();

        void onClickTimeZone();

        void onClickWaitingRoomHelp();

        void onConfPwdSwitchCheckedChanged(boolean isChecked);

        void onEnableWaitingRoomSwitchCheckedChanged(boolean isChecked);

        void onOpenPwdSwitchCheckedChanged(boolean isChecked);

        void onRecordSwitchCheckedChanged(boolean isChecked);

        void onSelectedTimeZone(String gmt, String offset, int position);

        void onWaitingRoomChanged(boolean isChecked);

        void onCycleFrequencyClick();

        void onCycleEditClick();

        void onSpaceGuideShow();

        void showGuestPwdSetting();

        void setAllowGuestStartConf(boolean enable);

        void updateOldGuestPwd(String uniqueIdNew);

        void onGuestPwdInputChanged(String pwd);

        void onRoomRemoved(int index);

        void onDefaultSubjectClick();

        void onTimeZoneItemsClick();

        void onCycleEndDateClick();

        void onCycleUnitClick();

        void onVmrResourceSwitch(boolean withVmrResource);
    }
}
