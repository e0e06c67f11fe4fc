/*
 * Declares the create-conference page contract on top of AttendeeView. It covers the subject, VMR,
 * meeting-id and password areas, switches and password values, and popups and selectors that
 * report through listener types. Dialogs take ActionCallback arguments. It redeclares some
 * inherited methods with unchanged signatures. Many method names match BookConfView's, but the two
 * interfaces are unrelated, so a class implementing both must satisfy each declaration.
 */
package com.huawei.preconfui.view;

import android.app.Activity;

import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.view.component.vmr.VmrSelector;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.List;

/**
 * 创建会议界面
 */
public interface CreateConfView extends AttendeeView {
    /**
     * Sets the VMR switch; setVmrVisibility controls whether that area is shown.
     */
    void setVmrSwitchChecked(boolean isChecked);


    /**
     * 默认主题
     *
     * @param subjectHint
     */
    void setSubjectHint(String subjectHint);

    /**
     * 默认主题
     *
     * @param hostAndStatus
     */
    void setDefaultConfSubject(String hostAndStatus);

    /**
     * 设置VMR是否可见
     *
     * @param visibility
     */
    void setVmrVisibility(int visibility);

    /**
     * 显示立即预约页面
     *
     * @param visible
     */
    void setCreateConfPageVisibility(int visible);

    /**
     * 设置参会人员
     *
     * @param interactiveVisibility
     * @param isShow
     */
    @Override
    void setAttendeePageVisibility(int interactiveVisibility, boolean isShow);

    /**
     * 等候室区域
     *
     * @param visible
     */
    void setEnableWaitingRoomAreaVisibility(int visible);

    /**
     * 设置访客密码是否可见
     *
     * @param visible
     */
    void setGuestPwdSettingAreaVisibility(int visible);

    /**
     * 输入密码
     *
     * @param visible
     */
    void setInputPwdAreaVisibility(int visible);

    /**
     * 显示或隐藏会议ID
     *
     * @param meetingId
     */
    void setMeetingIdAreaVisibility(int meetingId);

    /**
     * 是否可以创建会议
     */
    void setCreateConfBtnEnable(boolean isEnable);

    void setScreenOrientation(int screenOrientation);

    /**
     * setPersonalPwd, setVmrPwd and setGuestPwd each take one String and differ only by name, so
     * take care to call the right one.
     */
    void setPersonalPwd(String hostAndStatus);

    void setVmrPwd(String hostAndStatus);

    void setGuestPwd(String hostAndStatus);

    void setLocationText(String location);

    void setLocationVisibility(int itemType);

    void setPwdVisibility(int visibility);

    void setMeetingId(String text);

    void setPwdText(String password);

    /**
     * Setter half of the pair with getIsOpenPwdState; the implementation has to keep the value in
     * order to return it.
     */
    void setIsOpenPwdState(boolean isOpenPwdState);

    boolean getIsOpenPwdState();

    void setOpenPwdSwitchChecked(boolean isChecked);

    void setConfPwdSettingVisibility(int visibility);

    void setConfPwdSwitchAreaVisibility(int visibility);

    void setConfPwdSwitchChecked(boolean isChecked);

    /**
     * Declared alongside clearInputFocus below; each is a separate method to implement.
     */
    void hideSoftInput();

    void clearInputFocus();

    /**
     *
     * @param items
     * @param title
     * @param callback
     */
    void showPopWindow(List<PopWindowItem> items, String title, PopWindowListener callback);

    /**
     * Same parameters as the three-argument showPopWindow above and showTitledPopWindow at the
     * end.
     */
    void showTypePopWindow(List<PopWindowItem> items, String title, PopWindowListener callback);

    /**
     * 包含VmrId、会议号、pmi
     *
     * @param versionString
     * @param meetingIdType
     * @param titleText
     */
    void setVmrSelectorInfo(String versionString, int meetingIdType, String titleText);

    void setMeetingIdAndType(String text, MeetingIdType meetingIdType);

    void showVmrSelector(List<VmrInfo> vmrInfoList, int minDate, int startYear, final VmrSelector.VmrSelectListener listener);

    /**
     * Returns the password text the page currently holds.
     */
    String getPassword();

    /**
     * 显示定时会议和立即会议
     *
     * @param visibility
     */
    void setVmrTagVisibility(int visibility);

    void showTipsDialog(String phoneNumberError);

    /**
     * Overload of the inherited two-argument showConfirmDialog that adds a cancel label and the
     * cancel callback after the confirm callback.
     */
    void showConfirmDialog(String title, final ActionCallback confirmActionCallback, String cancel,
                           final ActionCallback cancelActionCallback);

    void leaveConfCreatePage();

    /**
     * Redeclares the inherited getActivity with the same signature.
     */
    @Override
    Activity getActivity();

    @Override
    void showConfirmDialog(String title, final ActionCallback confirmActionCallback);

    String getConfSubject();

    void setMediaType(ConfMediaType mediaType);

    /**
     * Redeclares the inherited showToast; here the ints are named duration and type.
     */
    @Override
    void showToast(String s,int duration, int type);

    @Override
    void showLoadingDialog();

    @Override
    void hideLoadingDialog();

    void setConfIdText(String text);

    void setConfType(ConfMediaType type);

    /**
     * The parameters are a name, an int maxParties and a conf id, a different layout from
     * BookConfView's setMeetingIdInfo.
     */
    void setMeetingIdInfo(String name, int maxParties, String confId);

    void setParticipantNumberAreaVisibility(int visibility);

    void setParticipantNumberText(String text);

    void setPersonalConfId(String confId);

    void setPersonalIdAreaVisibility(int visibility);

    /**
     * Takes a conf id with its MeetingIdType, like BookConfView's setPwdSettingConfInfo.
     */
    void setPwdSettingMeetingId(String confId, MeetingIdType type);

    void setUseVmrResourceChecked(boolean checked);

    void setVmrFixedIdSwitchAreaVisibility(int visibility);

    void setVmrResourceAreaVisibility(int visibility);

    void setVmrResourceText(String text);

    void showAddAttendeeTip();

    /**
     * The button label is a String and gravity an int, the reverse of BookConfView's
     * showHelpDialog, which takes an int button.
     */
    void showHelpDialog(String message, String button, int gravity, ActionCallback confirm);

    /**
     * selected and type are ints matched by position.
     */
    void showMeetingIdSelector(List<VmrInfo> vmrs, int selected, int type, VmrSelector.VmrSelectListener listener);

    void showPwdSettingError(String message, ActionCallback confirm);

    /**
     * Same parameters as showPopWindow with a title.
     */
    void showTitledPopWindow(List<PopWindowItem> items, String title, PopWindowListener listener);
}
