/*
 * Declares what the conference-booking page must expose. It has visibility toggles for each form
 * area and setters for text, dates and switches. Getters read back what the user entered: subject,
 * location, description, remarks, selected repeat indexes and cycle days. Pickers and popups
 * report choices through listener types or an IntConsumer, and dialogs take ActionCallback pairs.
 * It extends AttendeeView, so the attendee and base dialog methods also apply; the few it
 * redeclares keep their inherited signatures.
 */
package com.huawei.preconfui.view;

import android.app.Activity;
import android.view.View;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.view.component.vmr.VmrSelector;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.picker.timepicker.timezone.TimeZonePicker;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.Date;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * 预约会议界面
 */
public interface BookConfView extends AttendeeView {
    /**
     * 设置日期view
     */
    void setDateVisibility(int visible);

    /**
     * 设置主题view
     */
    void setSubjectVisibility(int visible);

    /**
     * 设置周期view
     */
    void setCycleVisibility(int visible);

    /**
     * 设置会议地点
     */
    void setLocationVisibility(int visible);

    /**
     * 会议室状态
     *
     * @param visible
     */
    void setRoomVisibility(int visible);

    /**
     * 参会人数
     *
     * @param visible
     */
    void setAttendeeCountVisibility(int visible);

    /**
     * 其他参会人文本
     *
     * @param visible
     */
    void setAttendeeTextVisibility(int visible);

    /**
     * 录像对应的文本
     *
     * @param visibility
     */
    void setRecordTextVisibility(int visibility);

    /**
     * set meeting id type
     *
     * @param text
     * @param type
     */
    void setMeetingIdAndType(String text, MeetingIdType type);

    /**
     * 设置开始时间
     *
     * @param visibility
     */
    void setStartTimeVisibility(int visibility);

    /**
     * 设置结束时间
     *
     * @param visibility
     */
    void setEndTimeVisibility(int visibility);

    /**
     * 设置录像
     */
    void setRecordAreaVisibility(int visibility);

    /**
     * 设置时区
     *
     * @param visibility
     */
    void setTimeZonePageVisibility(int visibility);

    void setAttendeeTagVisibility(int visibility);

    @Override
    void setAttendeePageVisibility(int visible, boolean visible2);

    /**
     * 设置预约设置
     *
     * @param visibility
     */
    void setAdvancedSettingPageVisibility(int visibility);

    /**
     * 允许用户入会
     *
     * @param visibility
     */
    void setAllowIncomingVisibility(int visibility);

    /**
     * 设置允许手机，平板入会
     *
     * @param visibility
     */
    void setEnableWaitingRoomAreaVisibility(int visibility);

    /**
     * 设置会议是否需要来宾密码
     *
     * @param visibility
     */
    void setGuestPwdSettingAreaVisibility(int visibility);

    /**
     * 设置会议是否需要密码
     *
     * @param visibility
     */
    void setInputPwdAreaVisibility(int visibility);

    /**
     * 会议的基本设置元素
     *
     * @param visibility
     */
    void setConfSettingVisibility(int visibility);

    /**
     * 会议主页面
     *
     * @param visibility
     */
    void setBookConfPageVisibility(int visibility);

    /**
     * 重复框
     *
     * @param visible
     */
    void setRepeatVisibility(int visible);

    /**
     * 会议会控
     *
     * @param visibility
     */
    void setLocalSettingVisibility(int visibility);

    /**
     * 会议密码开关
     *
     * @param visibility
     */
    void setConfPwdSettingVisibility(int visibility);

    /**
     * 密码
     *
     * @param password 密码
     */
    void setPwdText(String password);

    /**
     * 密码开关
     *
     * @param isChecked 是否选中
     */
    void setConfPwdSwitchChecked(boolean isChecked);

    /**
     * 预约按钮是否可用
     *
     * @param enable 是否可用
     */
    void setBookConfBtnEnable(boolean enable);

    /**
     * 设置会议时长文本
     */
    void setDurationText(String text);

    /**
     * VMR ID
     *
     * @param vmr VMR id
     */
    void setVmrText(String vmr);

    /**
     * 设置VMR是否可见
     *
     * @param visibility
     */
    void setVmrVisibility(int visibility);

    void setVmrTagVisibility(int visibility);

    void setVmrSwitchChecked(boolean isChecked);

    void setAutoRecordChecked(boolean isChecked);

    void setLocalRecordVisibility(int visibility);

    void setDurationVisibility(int visibility);

    /**
     * 获取参会人
     */
    List<Integer> getSelectedIndexes();

    /**
     * @param meetingRooms
     */
    void showMeetingRoomList(List<MeetingRoom> meetingRooms);

    /**
     * 设置日期时间
     *
     * @param text
     */
    void setDateText(String text);

    /**
     * 设置重复子项
     */
    void setSelectedIndexes(final List<Integer> selectedIndexes);

    /**
     * 获取会议主题 (只读)
     */
    String getConfSubject();

    /**
     * @param subject
     */
    void setConfSubject(String subject);

    /**
     * 设置默认主题
     *
     * @param subject
     */
    void setDefaultConfSubject(final String subject);

    void setRepeatTagVisibility(int visible);

    /**
     * The labels come confirm then cancel, but the callbacks come cancel then confirm. Each pair
     * shares a type, so a call with swapped arguments still compiles.
     */
    void showDoubleConfirmDialog(String title, String msg, String confirm, String cancel, final ActionCallback cancelCallback,
                                 final ActionCallback confirmCallback);

    /**
     * 设置主题提示
     *
     * @param subjectHint
     */
    void setSubjectHint(String subjectHint);

    /**
     * Adds a single attendee, unlike the list-based addAttendees inherited from AttendeeView;
     * resetAttendeeList below is a separate call for clearing the list.
     */
    void addSelectedAttendee(AttendeeBaseInfo attendee);

    void resetAttendeeList();

    /**
     * 弹出选择框
     *
     * @param items
     * @param listener
     */
    void showPopWindow(List<PopWindowItem> items, PopWindowListener listener);

    /**
     * 设置占会时长
     *
     * @param title
     */
    void setDurationTitle(String title);

    /**
     * One of three location writers, with setLocation and setLocationHint; getLocation is the only
     * reader.
     */
    void setLocationText(String location);

    /**
     * 设置是否录像
     *
     * @param isChecked
     */
    void setRecordSwitchChecked(boolean isChecked);

    /**
     * 设置提示语
     *
     * @param location
     */
    void setLocationHint(String location);


    void setRoomTagVisibility(int roomTagVisibility);

    void setTimeZoneTagVisibility(int visibility);

    /**
     * menu设置
     */
    void setConfSetting(boolean checked, boolean checked2, boolean checked3, boolean checked4, boolean checked5);

    /**
     * Takes a java.util.Date, while setStartDateText and setStartTimeText take Strings, so callers
     * format those texts themselves before passing them.
     */
    void setStartDate(final Date date);

    void setEndDateVisibility(final int endDateVisibility);

    /**
     * The duration is an int here, whereas setSelectedDuration takes a String and setDurationText
     * takes the display text.
     */
    void setConfDuration(int duration);

    void setConfDurationTagVisibility(int visibility);

    void setConfTypeAreaVisibility(int visibility);

    /**
     * Paired with updateCheckedTimeZonePos, which moves the checked entry by position in the list
     * this call refreshes.
     */
    void refreshTimeZoneList();

    /**
     * @param selectedTimeZone 时区
     */
    void setSelectedTimeZone(final String selectedTimeZone);

    /**
     * 选中的时长
     *
     * @param duration
     */
    void setSelectedDuration(final String duration);

    void setConfSelectedTime(String text);

    void setRepeatInfo(String text);

    void setStartDateText(String text);

    void setStartTimeText(String time);

    void setEndTimeText(String endTime);

    void setTimeZoneText(String timeZoneInfo);

    /**
     * 设置重复类型
     *
     * @param frequency
     */
    void setCycleFrequency(final CycleFrequencyEnum frequency);

    void clearInputFocus();

    void setScreenOrientation(int orientation);

    void setOpenPwdSwitchChecked(boolean isChecked);

    /**
     * Switch setter keyed by switchId; isChecked is the new state. The dedicated setters around it
     * each address one fixed switch.
     */
    void updateSwitchState(boolean isChecked, int switchId);

    void setEnableSwitchChecked(boolean isChecked);

    void setRecurrenceSwitchChecked(boolean isChecked);

    void setAllowJoinSwitchChecked(boolean isChecked);

    void setLockSwitchChecked(boolean isChecked);

    /**
     * Overload of the two-argument showPopWindow that adds a String type between the items and the
     * listener; showTypePopWindow below takes the same three parameters.
     */
    void showPopWindow(List<PopWindowItem> items, String type, PopWindowListener listener);

    void showTypePopWindow(List<PopWindowItem> items, String type, PopWindowListener listener);

    void setScreenSwitch(int sameScreenSwitch);

    /**
     * 个人密码
     *
     * @param pmiPwd
     */
    void setPersonalPwd(String pmiPwd);

    void setVmrPwd(String vmrPwd);

    void setGuestPwd(String guestPwd);

    /**
     * setIsOpenPwdState and getIsOpenPwdState form a setter/getter pair, so an implementation has
     * to keep the flag in order to answer the getter. The flag is set through a different method
     * from setOpenPwdSwitchChecked.
     */
    void setIsOpenPwdState(boolean isOpenPwd);

    boolean getIsOpenPwdState();

    /**
     * Takes only the text, while setMeetingIdAndType also carries a MeetingIdType.
     */
    void setMeetingId(String text);

    void setPwdVisibility(int visibility);

    void setMaxAttendeeVisibility(int i);

    void setRoomNotifyEnable(boolean isChecked);

    /**
     * 启用会议密码
     */
    void setConfPwdSwitchAreaVisibility(int visible);

    /**
     * 显示时区选择界面
     */
    void showTimeZonePicker(TimeZonePicker.TimeZoneSelectListener listener, int minDate, int startYear);

    /**
     * 显示时间选择界面
     */
    void showTimeSelector(TimeSelectPicker.TimeSelectListener listener, String currentTime);

    void setRoomText(String string);

    /**
     * setRoomNotifyConfig, showRoomNotifyConfig, showNotifySettingPage and updateNotifyConfig all
     * take a RoomNotifyConfig, and each is a separate method to implement.
     */
    void setRoomNotifyConfig(RoomNotifyConfig notifyConfig);

    void showRoomNotifyConfig(RoomNotifyConfig notifyConfig);

    /**
     * Four-argument overload of the inherited showConfirmDialog(title, callback): after the
     * confirm callback it takes a cancel label and the cancel callback.
     */
    void showConfirmDialog(String title, final ActionCallback confirmActionCallback, String cancel, final ActionCallback cancelActionCallback);

    void setMediaType(ConfMediaType mediaType);

    /**
     * The two ints, minDate and startYear, are matched by position, as in showTimeZonePicker
     * above, so swapping them still compiles.
     */
    void showVmrSelector(List<VmrInfo> vmrInfoList, int minDate, int startYear, final VmrSelector.VmrSelectListener listener);

    /**
     * 更新时区选中位置
     *
     * @param position
     */
    void updateCheckedTimeZonePos(int position);

    /**
     * Declared apart from the inherited getActivity, so implementers supply both, even if both
     * return the same Activity.
     */
    Activity getBookConfActivity();

    /**
     * Reads back the location text the page holds.
     */
    String getLocation();

    /**
     * 设置文本view
     *
     * @param descriptionText
     */
    void setDescriptionText(CharSequence descriptionText);

    /**
     * Returns a CharSequence, the same type setDescriptionText accepts, so formatted text can pass
     * both ways unless an implementation converts it to a String.
     */
    CharSequence getDescriptionText();

    /**
     * The int index sits between two Strings and is matched by position only.
     */
    void setPwdInfo(String personalPwd, int index, String pleasePw);

    /**
     * 退出会议安排
     */
    void leaveBookConfActivity();

    /**
     * 是否可点击
     *
     * @param locationVisibility
     * @param listener1
     */
    void setViewClickListener(int locationVisibility, View.OnClickListener listener1);

    void setMeetingIdAreaVisibility(int meetingIdVisibility);

    /**
     * Takes only the message and no ActionCallback, unlike the confirm dialogs.
     */
    void showTipsDialog(String tips);

    @Override
    void showLoadingDialog();

    @Override
    void hideLoadingDialog();

    void closeAttendeeSelector();

    void setCycleConfirmEnabled(boolean enabled);

    /**
     * Read side of setRemarks; both use CharSequence.
     */
    CharSequence getRemarks();

    /**
     * Cycle days are a List<Integer>, read and written separately from getSelectedIndexes and
     * setSelectedIndexes; setCycleDays below is the matching setter.
     */
    List<Integer> getSelectedCycleDays();

    /**
     * The start time as a date, for the page's pickers.
     */
    void l0(Date startTime);

    /**
     * The boolean is a flag named isOffline, passed when booking succeeds.
     */
    void onBookConfSuccess(boolean isOffline);

    void refreshCycleView();

    void resetCyclePage();

    void setAddRoomVisibility(int visibility);

    void setConfIdText(String text);

    void setConfMediaType(ConfMediaType mediaType);

    /**
     * Takes a single AttendeeBaseInfo, not a list.
     */
    void setConvener(AttendeeBaseInfo convener);

    void setConvenerPageVisibility(int visibility);

    void setCycleChecked(boolean checked);

    void setCycleDays(List<Integer> days);

    void setCycleDesc(String desc);

    void setCycleEndText(String text);

    void setCyclePageDesc(String desc);

    void setCyclePageVisibility(int visibility);

    void setFrequencyText(String text);

    void setGuestPwdAreaVisibility(int visibility);

    void setHostPwdAreaVisibility(int visibility);

    void setJoinEarlyEnabled(boolean enabled);

    /**
     * Combines the guest-start flag with a minute count, while setJoinEarlyEnabled above only
     * toggles the control.
     */
    void setJoinEarlySetting(boolean allowGuestStart, int minutes);

    void setLiveAreaVisibility(int visibility);

    void setLocation(String location);

    void setLocationAreaVisibility(int visibility);

    void setMaterialAreaVisibility(int visibility);

    void setMaterialPermissionText(String text);

    /**
     * The visibility int sits between the conf id and the password, a different parameter layout
     * from CreateConfView's setMeetingIdInfo.
     */
    void setMeetingIdInfo(String confId, int visibility, String pwd);

    void setOfflineHiddenAreaVisibility(int visibility);

    void setOneRoomChecked(boolean checked);

    void setOneRoomVisibility(int visibility);

    void setParticipantAreaVisibility(int visibility);

    /**
     * The limit is an int; setParticipantNumberText takes the display text separately.
     */
    void setParticipantLimit(int limit);

    void setParticipantNumberText(String text);

    void setPersonalConfId(String confId);

    void setPersonalIdAreaVisibility(int visibility);

    void setPersonalIdChecked(boolean checked);

    void setPreRemindText(String text);

    void setPreRemindVisibility(int visibility);

    void setPublicScopeAreaVisibility(int visibility);

    void setPublicScopeText(String text);

    void setPwdSettingConfInfo(String confId, MeetingIdType type);

    void setRecordAuthText(String text);

    void setRemarks(CharSequence remarks);

    void setRemarksAreaVisibility(int visibility);

    void setRemarksPageVisibility(int visibility);

    void setRepeatUnitText(String text);

    void setResourcePoolAreaVisibility(int visibility);

    void setRoomPwdAreaVisibility(int visibility);

    void setRoomVmrResourceAreaVisibility(int visibility);

    void setSingleVmrAreaVisibility(int visibility);

    void setTopicApprovalAreaVisibility(int visibility);

    void setVmrResourceAreaVisibility(int visibility);

    void setVmrResourceChecked(boolean checked);

    void setVmrResourceText(String text);

    void setWaitingRoomVisibility(int visibility);

    /**
     * showAllowJoinPopup, showPopupList and showRecordAuthPopup take a List with no element type,
     * so the compiler does not check what the list holds.
     */
    void showAllowJoinPopup(List items, String title, PopWindowListener listener);

    /**
     * The chosen value comes back through the IntConsumer. duration and durationLimit are both
     * ints matched by position, so keep the current value first and the limit second.
     */
    void showDurationPicker(IntConsumer listener, int duration, int durationLimit);

    void showErrorDialog(String message, ActionCallback confirm);

    /**
     * Four Strings come first, as title, confirm, hint and pwd, followed by the cancel callback
     * and then the confirm callback.
     */
    void showGuestPwdDialog(String title, String confirm, String hint, String pwd, ActionCallback onCancel,
            ActionCallback onConfirm);

    /**
     * The button label is given as an int here, whereas CreateConfView's showHelpDialog takes a
     * String label and an int gravity.
     */
    void showHelpDialog(String title, String message, int button, ActionCallback confirm);

    /**
     * selected and type are both ints matched by position.
     */
    void showMeetingIdSelector(List<VmrInfo> vmrs, int selected, int type, VmrSelector.VmrSelectListener listener);

    void showNotifySettingPage(RoomNotifyConfig config);

    void showPopupList(List items, String title, PopWindowListener listener);

    /**
     * Only the confirm side has a label; the cancel callback follows the message directly.
     */
    void showPwdConfirmDialog(String message, ActionCallback onCancel, String confirm, ActionCallback onConfirm);

    void showRecordAuthPopup(List items, PopWindowListener listener);

    /**
     * Each label comes directly before its own callback, cancel first and then confirm, unlike
     * showDoubleConfirmDialog.
     */
    void showRoomTimeConfirmDialog(String message, String cancel, ActionCallback onCancel, String confirm,
            ActionCallback onConfirm);

    /**
     * Takes an int image id together with the click listener.
     */
    void showSpaceGuide(int imageId, View.OnClickListener listener);

    /**
     * Same parameter types as showTimeSelector: a TimeSelectPicker listener and a String time.
     */
    void showStartTimePicker(TimeSelectPicker.TimeSelectListener listener, String startTime);

    /**
     * Takes the same List<MeetingRoom> as showMeetingRoomList.
     */
    void updateMeetingRooms(List<MeetingRoom> rooms);

    void updateNotifyConfig(RoomNotifyConfig config);
}
