package com.huawei.preconfui.view.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.model.RoomNotifyConfig;

/**
 * The edit page of a booked meeting (its main part).
 */
public class ConfEdit extends FrameLayout {
    public ConfEdit(Context context) {
        super(context);
    }

    /**
     * What the edit page asks of its presenter.
     */
    public interface OnEditListener {
        void onDescriptionChanged(CharSequence description);

        void onAttendeePageShown();

        void onClickMaterialPermission();

        void onCycleDaysChanged();

        void onClickJoinBeforeHost();

        void onClickNotifyConfig();

        void onClickCycleRepeat();

        void onNotifyConfigChanged(RoomNotifyConfig config);

        void onRoomIndexSelected(int index);

        void onCycleSettingsConfirm();

        void onEditPageHidden();

        void onAttendeePageSwitch(boolean showing);

        void onClickConvenerInfo();

        void onClickSelectRoom();

        void onConvenerRemoved();

        void onClickOfflineNotifyConfig();

        void onClickRemarks(CharSequence remarks);

        void onClickAdvancedSetting();

        void onClickConfDuration();

        void onClickConfStartTime();

        void onClickConfType();

        void onClickEnterAttendeePage();

        void onClickModifyConfBtn();

        void onClickSettingAllowIncomingUser();

        void onClickTimeZone();

        void onClickWaitingRoomHelp();

        void onEnableWaitingRoomSwitchCheckedChanged(boolean isChecked);

        void onRecordSwitchCheckedChanged(boolean isChecked);

        void onSelectedTimeZone(String name, String country, int index);

        void onOneRoomChanged(boolean selected);

        void onClickCycleFrequency();

        void onClickCycleSetting();

        void onClickMeetingRoom();

        void onAllowGuestStartChanged(boolean allowGuestStart);

        void onRoomDeleteClicked(int index);

        void onClickRemindDays();

        void onClickRecordAuth();

        void onClickCycleEndTime();

        void onClickScope();

        void onClickGuestPwdArea();

        void onClickLocalSetting();

        void onClickScopeNoop();

        void onGuestPwdSwitchNoop(boolean checked);

        void onLocalSettingSwitchChanged(boolean checked);

        void onClickConfPwdSetting();

        void onClickSelectMeetingId();

        void onConfPwdSwitchCheckedChanged(boolean checked);

        void showGuestPwdSetting();

        void onGuestPwdNoop(String inputPwd);

        void onMuteSwitchChanged(boolean checked);
    }
}
