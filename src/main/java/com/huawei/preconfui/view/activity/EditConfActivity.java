package com.huawei.preconfui.view.activity;

import android.app.Activity;
import android.text.TextWatcher;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.EditConfPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.utils.BookConfHelper;
import com.huawei.preconfui.view.EditConfView;
import com.huawei.preconfui.view.component.vmr.VmrSelector;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.dialog.custom.edit.PwdEditDialog;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.picker.timepicker.time.TimePickerView;
import com.huawei.preconfui.view.popup.picker.timepicker.timezone.TimeZonePicker;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Editing a booked meeting (extras confId, bookingId, isChangeOneRoom, cycleSubConfId, isEditAllCycle;
 * the meeting itself comes as the sticky EditConfDetailBean): subject, start time and duration,
 * saved by EditConfPresenter. The advanced areas have no views on this page.
 */
public class EditConfActivity extends BaseMvpActivity implements EditConfView {
    private static final int[] DURATIONS = {15, 30, 45, 60, 90, 120};

    private EditConfPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_edit_conf;
    }

    /**
     * The presenter takes the meeting (the sticky EditConfDetailBean) as it is made, so it is made
     * once the page's views exist, in initView.
     */
    @Override
    public void setPresenter() {
    }

    @Override
    public void initView() {
        presenter = new EditConfPresenter(this);
        setText(R.id.preconfui_page_title, getString(R.string.preconfui_page_edit_conf));
        findViewById(R.id.preconfui_edit_start_time).setOnClickListener(v -> presenter.onClickConfStartTime());
        findViewById(R.id.preconfui_edit_duration).setOnClickListener(v -> presenter.onClickConfDuration());
        findViewById(R.id.preconfui_edit_save).setOnClickListener(v -> presenter.onClickModifyConfBtn());
    }

    @Override
    public void initData() {
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void destroy() {
        presenter.onDestroy();
    }

    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void showItems(List items, PopWindowListener listener) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((PopWindowItem) items.get(i)).getItemName();
        }
        new AlertDialog.Builder(this).setItems(names,
                (d, which) -> listener.onItemClick((PopWindowItem) items.get(which), which)).show();
    }

    @Override
    public void setRepeatSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setAdvancedSettingPageVisibility(int visibility) {
    }

    @Override
    public void setLocationVisibility(int visibility) {
    }

    @Override
    public void setLocationHint(String hint) {
    }

    @Override
    public void setDurationTitle(String durationTitle) {
    }

    @Override
    public void setRepeatVisibility(int visibility) {
    }

    @Override
    public void setRoomText(String roomText) {
    }

    @Override
    public void setSaveConfBtnEnable(boolean isEnable) {
        findViewById(R.id.preconfui_edit_save).setEnabled(isEnable);
    }

    @Override
    public void setStartDateVisibility(int visibility) {
    }

    @Override
    public void setSubjectVisibility(int visibility) {
    }

    @Override
    public void setLocalRecordVisibility(int visibility) {
    }

    @Override
    public void setEnableWaitingRoomAreaVisibility(int visibility) {
    }

    @Override
    public void setGuestPwdSettingAreaVisibility(int visibility) {
    }

    @Override
    public void setInputPwdAreaVisibility(int visibility) {
    }

    @Override
    public void setLocalSettingVisibility(int visibility) {
    }

    @Override
    public void setMeetingIdAreaVisibility(int visibility) {
    }

    @Override
    public void setRecordSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setRepeatInfo(String text) {
    }

    @Override
    public void setEndTimeVisibility(int visibility) {
    }

    @Override
    public void setStartDateText(String text) {
    }

    @Override
    public void setCycleSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setConfTitle(String title) {
    }

    @Override
    public void setSubjectEditTextWatcher(TextWatcher watcher) {
        ((EditText) findViewById(R.id.preconfui_edit_subject)).addTextChangedListener(watcher);
    }

    @Override
    public void setDescriptionTextWatcher(TextWatcher watcher) {
    }

    @Override
    public void setEditConfPageVisibility(int visibility) {
    }

    @Override
    public void setTimeZoneVisibility(int visibility) {
    }

    @Override
    public void setAllowIncomingUserAreaVisibility(int visibility) {
    }

    @Override
    public void setRoomVisibility(int visibility) {
    }

    @Override
    public void setMeetingRoomChecked(boolean isChecked) {
    }

    @Override
    public void setRoomNotifyEnable(boolean isChecked) {
    }

    @Override
    public void setAutoRecordChecked(boolean isChecked) {
    }

    @Override
    public void addSelectedAttendee(AttendeeBaseInfo attendee) {
    }

    @Override
    public void setCycleFrequency(CycleFrequencyEnum frequency) {
    }

    @Override
    public CharSequence getDescriptionText() {
        return "";
    }

    @Override
    public String getLocation() {
        return "";
    }

    @Override
    public String getConfSubject() {
        return ((EditText) findViewById(R.id.preconfui_edit_subject)).getText().toString();
    }

    @Override
    public List<Integer> getSelectedIndexes() {
        return new ArrayList<>();
    }

    @Override
    public void setSelectedIndexes(List<Integer> selectedIndexes) {
    }

    @Override
    public void showMeetingRoomList(List<MeetingRoom> meetingRooms) {
    }

    @Override
    public void setViewClickListener(int visibility, View.OnClickListener listener) {
    }

    @Override
    public void setPwdVisibility(int visibility) {
    }

    @Override
    public void setTimeZoneText(String timeZoneInfo) {
    }

    @Override
    public void setMaxAttendeeVisibility(int visibility) {
    }

    @Override
    public void setStartTimeText(String time) {
    }

    @Override
    public void setConfStartTime(String time) {
    }

    @Override
    public void setConfSelectedTime(String time) {
        setText(R.id.preconfui_edit_start_time, time);
    }

    @Override
    public void setConfDurationTagVisibility(int durationTagVisibility) {
    }

    @Override
    public void setRoomTagVisibility(int visibility) {
    }

    @Override
    public void showTimePicker(TimePickerView.TimePickerListener listener, String startTime, String endTime, String minDate) {
    }

    @Override
    public void setTimeZoneTextValue(String timeZoneInfo) {
    }

    @Override
    public void showTimeZonePicker(TimeZonePicker.TimeZoneSelectListener listener, int minDate, int startYear) {
    }

    @Override
    public void setTimeZoneDefault(String text) {
    }

    @Override
    public void setTimeZonePageVisibility(int visibility) {
    }

    @Override
    public void setConfDuration(int duration) {
    }

    @Override
    public void setDurationText(String text) {
    }

    @Override
    public void setDateText(String text) {
    }

    @Override
    public void setStartDate(Date date) {
    }

    @Override
    public void setRoomNotifyConfig(RoomNotifyConfig roomNotifyConfig) {
    }

    @Override
    public void showRoomNotifyConfig(RoomNotifyConfig roomNotifyConfig) {
    }

    @Override
    public void setScreenOrientation(int orientation) {
    }

    @Override
    public void setMediaType(ConfMediaType mediaType) {
    }

    @Override
    public void resetAttendeeList() {
    }

    @Override
    public void clearInputFocus() {
    }

    @Override
    public void refreshTimeZoneList() {
    }

    @Override
    public void setConfSubject(String subject) {
        ((EditText) findViewById(R.id.preconfui_edit_subject)).setText(subject);
    }

    @Override
    public void showTimeSelector(TimeSelectPicker.TimeSelectListener listener, String number) {
    }

    @Override
    public void setSelectedDuration(String s) {
        setText(R.id.preconfui_edit_duration, s);
    }

    @Override
    public void showPopWindow(List<PopWindowItem> items, PopWindowListener listener) {
    }

    @Override
    public void showPopWindow(List<PopWindowItem> items, String type, PopWindowListener listener) {
    }

    @Override
    public void updateSwitchState(boolean isChecked, int switchId) {
    }

    @Override
    public void setConfSetting(boolean isWaitingRoomChecked, boolean z, boolean isAudienceEnable, boolean isQuestionChecked, boolean isLockChecked) {
    }

    @Override
    public void setStartTimeVisibility(int visibility) {
    }

    @Override
    public void setEndTimeText(String endTime) {
    }

    @Override
    public void setDefaultConfSubject(String subjectHint) {
        ((EditText) findViewById(R.id.preconfui_edit_subject)).setHint(subjectHint);
    }

    @Override
    public void showDualConfirm(ActionCallback cancelRepeatCal, ActionCallback sureRepeatCal) {
    }

    @Override
    public void setSelectedTimeZone(String timeZoneUserID) {
    }

    @Override
    public void setConfPwdSwitchAreaVisibility(int visibility) {
    }

    @Override
    public void setAllowIncomingVisibility(int allowIncomingVisibility) {
    }

    @Override
    public void showTipsDialog(String tips) {
    }

    @Override
    public void leaveEditConfActivity() {
    }

    @Override
    public void showConfirmDialog(String message, String cancel, ActionCallback onCancel, String confirm, ActionCallback onConfirm) {
        showDualChoiceDialog(message, confirm, onCancel, cancel, onConfirm);
    }

    @Override
    public List<Integer> getSubDateIndex() {
        return new ArrayList<>();
    }

    @Override
    public void refreshCycleView() {
    }

    @Override
    public void resetAttendees() {
    }

    @Override
    public void setCycleDoneEnabled(boolean enabled) {
    }

    @Override
    public void resetCycleView() {
    }

    @Override
    public void setAddRoomText(String text) {
    }

    @Override
    public void setAddRoomVisibility(int visibility) {
    }

    @Override
    public void setAllowJoinType(ConfAllowJoinUserType type) {
    }

    @Override
    public void setAttendeeAreaVisibility(int visibility) {
    }

    @Override
    public void setAttendeeListVisibility(int visibility) {
    }

    @Override
    public void setConfType(ConfMediaType type) {
    }

    @Override
    public void setConvenerView(AttendeeBaseInfo convener) {
    }

    @Override
    public void setCycleEndText(String text) {
    }

    @Override
    public void setCycleFrequencyText(String text) {
    }

    @Override
    public void setCycleIntervalText(String text) {
    }

    @Override
    public void setCyclePageVisibility(int visibility) {
    }

    @Override
    public void setCyclePoints(List<Integer> points) {
    }

    @Override
    public void setCycleRuleText(String text) {
    }

    @Override
    public void setCycleSummary(String text) {
    }

    @Override
    public void setDescription(String description) {
    }

    @Override
    public void setEditAllCycle(boolean editAll) {
    }

    @Override
    public void setJoinBeforeHost(boolean allowGuestStart, int minutes) {
    }

    @Override
    public void setJoinBeforeHostEnabled(boolean enabled) {
    }

    @Override
    public void setLocation(String location) {
    }

    @Override
    public void setLocationTextWatcher(TextWatcher watcher) {
    }

    @Override
    public void setMaterialPermissionText(String text) {
    }

    @Override
    public void setMeetingRoomAreaVisibility(int visibility) {
    }

    @Override
    public void setMeetingRooms(List<MeetingRoom> rooms) {
    }

    @Override
    public void setMeetingSpaceIcon(int iconId, View.OnClickListener listener) {
    }

    @Override
    public void setNotifyAreaVisibility(int visibility) {
    }

    @Override
    public void setNotifyConfig(RoomNotifyConfig config) {
    }

    @Override
    public void setOfflineVisibility(int visibility) {
    }

    @Override
    public void setOneRoomSwitch(boolean checked) {
    }

    @Override
    public void setOneRoomVisibility(int visibility) {
    }

    @Override
    public void setPublicScope(String scope) {
    }

    @Override
    public void setRecordAuthText(String text) {
    }

    @Override
    public void setRecordAuthVisibility(int visibility) {
    }

    @Override
    public void setRemarkVisibility(int visibility) {
    }

    @Override
    public void setRemarksAreaVisibility(int visibility) {
    }

    @Override
    public void setRemindDaysText(String text) {
    }

    @Override
    public void setScheduleEnabled(boolean enabled) {
    }

    @Override
    public void setSubConfVisibility(int visibility) {
    }

    @Override
    public void setTimeZoneAreaVisibility(int visibility) {
    }

    @Override
    public void showCycleStartTimePicker(TimePickerView.TimePickerListener listener, String startTime, String earliest, String latest) {
    }

    @Override
    public void showDurationPicker(IntConsumer listener, int duration, int durationLimit) {
        String[] names = new String[DURATIONS.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = BookConfHelper.toDuration(DURATIONS[i]);
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> listener.accept(DURATIONS[which])).show();
    }

    @Override
    public void showErrorDialog(String message, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }

    @Override
    public void showNotifyConfig(RoomNotifyConfig config) {
    }

    @Override
    public void showOneRoomDialog(ActionCallback onConfirm, ActionCallback onCancel) {
        showDualChoiceDialog(getString(R.string.preconfui_conf_detail_extrax_topic_tips), getString(R.string.preconfui_confirm), onCancel,
                getString(R.string.preconfui_app_cancel), onConfirm);
    }

    @Override
    public void showPopupList(List<PopWindowItem> items, String title, PopWindowListener listener) {
        showItems(items, listener);
    }

    @Override
    public void showRecordAuthPopup(List<PopWindowItem> items, PopWindowListener listener) {
        showItems(items, listener);
    }

    @Override
    public void showSaveSuccess(String message) {
        finish();
    }

    @Override
    public void showStartTimePicker(TimeSelectPicker.TimeSelectListener listener, String startTime) {
        EditText input = new EditText(this);
        input.setText(startTime);
        new AlertDialog.Builder(this).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> listener.onTimeSelected(input.getText().toString())).show();
    }

    @Override
    public void showWaitingRoomHelp(String message, String button, int gravity, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }
}
