/*
 * Declares the edit-conference page contract on top of AttendeeView. It covers visibility toggles
 * for form areas and text, switch and date setters. It has getters that read back the subject,
 * location, description and selected indexes, and TextWatcher hooks for the subject, description
 * and location fields. Time, time-zone, duration and start-time pickers report through listener
 * types or an IntConsumer. Its dialog methods each order their callbacks in their own way. Many
 * names match BookConfView's, but the two interfaces are separate declarations.
 */
package com.huawei.preconfui.view;

import android.text.TextWatcher;
import android.view.View;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.picker.timepicker.time.TimePickerView;
import com.huawei.preconfui.view.popup.picker.timepicker.timezone.TimeZonePicker;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.Date;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * 修改会议界面
 */
public interface EditConfView extends AttendeeView {
    /**
     * setRepeatSwitchChecked and setCycleSwitchChecked are separate switch setters.
     */
    void setRepeatSwitchChecked(boolean isChecked);

    void setAdvancedSettingPageVisibility(int visibility);

    void setLocationVisibility(int visibility);

    void setLocationHint(String hint);

    void setDurationTitle(String durationTitle);

    void setRepeatVisibility(int visibility);

    void setRoomText(String roomText);

    /**
     * 是否可以保存
     *
     * @param isEnable
     */
    void setSaveConfBtnEnable(boolean isEnable);

    /**
     * 设置日期view,定时会议不需要
     *
     * @param visibility
     */
    void setStartDateVisibility(int visibility);

    /**
     * 设置会议主题view,定时会议不需要
     *
     * @param visibility
     */
    void setSubjectVisibility(int visibility);

    /**
     * 设置会议录像
     *
     * @param visibility
     */
    void setLocalRecordVisibility(int visibility);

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
     * 设置会议会控
     *
     * @param visibility
     */
    void setLocalSettingVisibility(int visibility);

    /**
     * 显示或隐藏会议ID
     *
     * @param visibility
     */
    void setMeetingIdAreaVisibility(int visibility);

    /**
     * 设置录像开关是否被选中
     *
     * @param isChecked
     */
    void setRecordSwitchChecked(boolean isChecked);

    /**
     * 重复周期选中内容
     *
     * @param text
     */
    void setRepeatInfo(String text);

    /**
     * Counterpart to setStartTimeVisibility for the end time.
     */
    void setEndTimeVisibility(int visibility);

    void setStartDateText(String text);

    /**
     * 设置msg开关
     *
     * @param isChecked
     */
    void setCycleSwitchChecked(boolean isChecked);

    void setConfTitle(String title);

    /**
     * 设置主题EditText输入框监听事件
     *
     * @param watcher
     */
    void setSubjectEditTextWatcher(TextWatcher watcher);

    /**
     * Hands over an android.text.TextWatcher, whose callbacks fire as that field's text changes;
     * setSubjectEditTextWatcher and setLocationTextWatcher do the same for their fields.
     */
    void setDescriptionTextWatcher(TextWatcher watcher);

    /**
     * 设置修改会议界面的视图是否可见
     *
     * @param visibility
     */
    void setEditConfPageVisibility(int visibility);

    /**
     * setTimeZoneVisibility, setTimeZonePageVisibility and setTimeZoneAreaVisibility are three
     * separate toggles.
     */
    void setTimeZoneVisibility(int visibility);

    /**
     * 是否允许入会人员
     *
     * @param visibility
     */
    void setAllowIncomingUserAreaVisibility(int visibility);

    void setRoomVisibility(int visibility);

    void setMeetingRoomChecked(boolean isChecked);

    void setRoomNotifyEnable(boolean isChecked);

    void setAutoRecordChecked(boolean isChecked);

    /**
     * Adds one attendee; resetAttendeeList and resetAttendees are separate clearing calls.
     */
    void addSelectedAttendee(final AttendeeBaseInfo attendee);

    void setCycleFrequency(final CycleFrequencyEnum frequency);

    /**
     * Returns a CharSequence; setDescription below takes a String.
     */
    CharSequence getDescriptionText();

    String getLocation();

    String getConfSubject();

    /**
     * Read side of setSelectedIndexes; getSubDateIndex is a separate List<Integer> reader.
     */
    List<Integer> getSelectedIndexes();

    void setSelectedIndexes(final List<Integer> selectedIndexes);

    /**
     * Takes the same List<MeetingRoom> as setMeetingRooms.
     */
    void showMeetingRoomList(List<MeetingRoom> meetingRooms);

    /**
     * The int comes before the click listener.
     */
    void setViewClickListener(int visibility, View.OnClickListener listener);

    void setPwdVisibility(int visibility);

    /**
     * 设置时区
     *
     * @param timeZoneInfo
     */
    void setTimeZoneText(String timeZoneInfo);

    /**
     * 最大参会人元素
     *
     * @param visibility
     */
    void setMaxAttendeeVisibility(int visibility);
    /**
     * 设置开始时间文本
     *
     * @param time
     */
    void setStartTimeText(String time);

    /**
     * setConfStartTime, setStartTimeText and setConfSelectedTime each take one String and differ
     * only by name.
     */
    void setConfStartTime(String time);

    void setConfSelectedTime(String time);

    void setConfDurationTagVisibility(int durationTagVisibility);

    /**
     * 会议室标签
     *
     * @param visibility
     */
    void setRoomTagVisibility(int visibility);

    /**
     * The three Strings after the listener are startTime, endTime and minDate, matched by
     * position.
     */
    void showTimePicker(TimePickerView.TimePickerListener listener, String startTime, String endTime, String minDate);

    /**
     * 设置时区文本
     *
     * @param timeZoneInfo
     */
    void setTimeZoneTextValue(String timeZoneInfo);

    /**
     * minDate and startYear are ints matched by position.
     */
    void showTimeZonePicker(TimeZonePicker.TimeZoneSelectListener listener, int minDate, int startYear);

    /**
     * 设置时区默认文本
     *
     * @param text
     */
    void setTimeZoneDefault(String text);

    /**
     * 设置修改会议界面的视图是否可见
     *
     * @param visibility
     */
    void setTimeZonePageVisibility(int visibility);

    /**
     * 设置会议持续时长
     *
     * @param duration
     */
    void setConfDuration(int duration);

    void setDurationText(String text);

    void setDateText(String text);

    /**
     * Takes a java.util.Date, while setStartDateText and setDateText take preformatted Strings.
     */
    void setStartDate(final Date date);

    void setRoomNotifyConfig(final RoomNotifyConfig roomNotifyConfig);

    /**
     * setRoomNotifyConfig, showRoomNotifyConfig, setNotifyConfig and showNotifyConfig all take a
     * RoomNotifyConfig and are separate methods to implement.
     */
    void showRoomNotifyConfig(final RoomNotifyConfig roomNotifyConfig);

    void setScreenOrientation(int orientation);

    /**
     * 会议媒体类型
     *
     * @param mediaType
     */
    void setMediaType(ConfMediaType mediaType);

    void resetAttendeeList();

    void clearInputFocus();

    void refreshTimeZoneList();

    void setConfSubject(String subject);

    /**
     * 设置选择时间
     */
    void showTimeSelector(TimeSelectPicker.TimeSelectListener listener, String number);

    /**
     * 设置时长
     */
    void setSelectedDuration(String s);

    void showPopWindow(List<PopWindowItem> items, PopWindowListener listener);

    /**
     * Overload of showPopWindow that adds a String type; showPopupList takes the same three
     * parameter types.
     */
    void showPopWindow(List<PopWindowItem> items, String type, PopWindowListener listener);

    /**
     * switchId selects the switch and isChecked gives its new state.
     */
    void updateSwitchState(boolean isChecked, int switchId);

    /**
     * Five booleans matched by position: isWaitingRoomChecked, z, isAudienceEnable,
     * isQuestionChecked and isLockChecked, in that order. BookConfView's setConfSetting has the
     * same shape.
     */
    void setConfSetting(boolean isWaitingRoomChecked, boolean z, boolean isAudienceEnable, boolean isQuestionChecked, boolean isLockChecked);

    /**
     * 设置开始时间
     *
     * @param visibility
     */
    void setStartTimeVisibility(int visibility);

    void setEndTimeText(String endTime);

    void setDefaultConfSubject(String subjectHint);

    /**
     * The cancel callback comes first and the confirm callback second, the reverse of
     * showOneRoomDialog.
     */
    void showDualConfirm(final ActionCallback cancelRepeatCal, final ActionCallback sureRepeatCal);

    void setSelectedTimeZone(String timeZoneUserID);

    /**
     * 启用会议密码
     *
     * @param visibility
     */
    void setConfPwdSwitchAreaVisibility(int visibility);


    void setAllowIncomingVisibility(int allowIncomingVisibility);

    void showTipsDialog(String tips);

    void leaveEditConfActivity();


    /**
     * Overload of the inherited two-argument showConfirmDialog; each label comes directly before
     * its callback, cancel first.
     */
    void showConfirmDialog(String message, String cancel, ActionCallback onCancel, String confirm,
            ActionCallback onConfirm);

    List<Integer> getSubDateIndex();

    void refreshCycleView();

    void resetAttendees();

    void setCycleDoneEnabled(boolean enabled);

    void resetCycleView();

    void setAddRoomText(String text);

    void setAddRoomVisibility(int visibility);

    /**
     * Takes the same ConfAllowJoinUserType as the inherited setAllowJoinUserType, but is a
     * separate method to implement.
     */
    void setAllowJoinType(ConfAllowJoinUserType type);

    void setAttendeeAreaVisibility(int visibility);

    void setAttendeeListVisibility(int visibility);

    void setConfType(ConfMediaType type);

    void setConvenerView(AttendeeBaseInfo convener);

    void setCycleEndText(String text);

    void setCycleFrequencyText(String text);

    void setCycleIntervalText(String text);

    void setCyclePageVisibility(int visibility);

    /**
     * Sets the points as a List<Integer>.
     */
    void setCyclePoints(List<Integer> points);

    void setCycleRuleText(String text);

    void setCycleSummary(String text);

    void setDescription(String description);

    void setEditAllCycle(boolean editAll);

    /**
     * Pairs the guest-start flag with a minute count; setJoinBeforeHostEnabled below only toggles
     * the control.
     */
    void setJoinBeforeHost(boolean allowGuestStart, int minutes);

    void setJoinBeforeHostEnabled(boolean enabled);

    void setLocation(String location);

    void setLocationTextWatcher(TextWatcher watcher);

    void setMaterialPermissionText(String text);

    void setMeetingRoomAreaVisibility(int visibility);

    void setMeetingRooms(List<MeetingRoom> rooms);

    /**
     * Takes an int icon id together with the click listener.
     */
    void setMeetingSpaceIcon(int iconId, View.OnClickListener listener);

    void setNotifyAreaVisibility(int visibility);

    void setNotifyConfig(RoomNotifyConfig config);

    void setOfflineVisibility(int visibility);

    void setOneRoomSwitch(boolean checked);

    void setOneRoomVisibility(int visibility);

    void setPublicScope(String scope);

    void setRecordAuthText(String text);

    void setRecordAuthVisibility(int visibility);

    void setRemarkVisibility(int visibility);

    void setRemarksAreaVisibility(int visibility);

    void setRemindDaysText(String text);

    void setScheduleEnabled(boolean enabled);

    void setSubConfVisibility(int visibility);

    void setTimeZoneAreaVisibility(int visibility);

    /**
     * Three Strings follow the listener, startTime, earliest and latest, matched by position.
     */
    void showCycleStartTimePicker(TimePickerView.TimePickerListener listener, String startTime, String earliest,
            String latest);

    /**
     * The value comes back through the IntConsumer; keep the current duration before the limit.
     */
    void showDurationPicker(IntConsumer listener, int duration, int durationLimit);

    void showErrorDialog(String message, ActionCallback confirm);

    void showNotifyConfig(RoomNotifyConfig config);

    /**
     * The confirm callback comes first, the reverse of showDualConfirm.
     */
    void showOneRoomDialog(ActionCallback onConfirm, ActionCallback onCancel);

    void showPopupList(List<PopWindowItem> items, String title, PopWindowListener listener);

    void showRecordAuthPopup(List<PopWindowItem> items, PopWindowListener listener);

    void showSaveSuccess(String message);

    void showStartTimePicker(TimeSelectPicker.TimeSelectListener listener, String startTime);

    /**
     * Same parameter layout as CreateConfView's showHelpDialog: message, button label, int
     * gravity, callback.
     */
    void showWaitingRoomHelp(String message, String button, int gravity, ActionCallback confirm);
}
