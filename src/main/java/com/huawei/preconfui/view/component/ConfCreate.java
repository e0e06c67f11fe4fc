package com.huawei.preconfui.view.component;

/**
 * The page that starts a meeting now.
 */
public final class ConfCreate {
    private ConfCreate() {
    }

    /**
     * What the page asks of its presenter.
     */
    public interface CreateListener {
        void onClickVmrResource();

        void onClickParticipantNumber();

        void onClickConfIdType();

        void onOpenPwdSwitchCheckedChanged(boolean isChecked);

        void onUseVmrResourceCheckedChanged(boolean isChecked);

        void onUsePersonalIdCheckedChanged(boolean isChecked);

        void onUseVmrFixedIdCheckedChanged(boolean isChecked);

        void onDeleteAttendee(int position);

        void onClickAddAttendees();

        void onClickConfPwdSetting();

        void onClickConfPwdSettingBtn(String input, boolean status);

        void onClickConfType();

        void onClickCreateConf();

        void onClickEnterAttendeePage();

        void onClickSelectMeetingId();

        void onClickSettingAllowIncomingUser();

        void onClickWaitingRoomHelp();

        void onEnableWaitingRoomSwitchCheckedChanged(boolean isChecked);

        void onConfPwdSwitchCheckedChanged(boolean isChecked);

        void updateOldGuestPwd(String oldGuestPwd);

        void setInputGuestPassword(String content);
    }
}
