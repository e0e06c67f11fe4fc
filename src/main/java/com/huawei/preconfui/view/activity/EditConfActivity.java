package com.huawei.preconfui.view.activity;

import android.text.TextWatcher;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.EditConfPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.view.EditConfView;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.picker.timepicker.time.TimePickerView;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing a booked meeting (extras confId, bookingId, isChangeOneRoom, cycleSubConfId, isEditAllCycle;
 * the meeting itself comes as the sticky EditConfDetailBean): subject, start time and duration,
 * saved by EditConfPresenter. The advanced areas have no views on this page.
 */
public class EditConfActivity extends BaseConfFormActivity implements EditConfView {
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

    @Override
    public void setRepeatSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setSaveConfBtnEnable(boolean isEnable) {
        findViewById(R.id.preconfui_edit_save).setEnabled(isEnable);
    }

    @Override
    public void setStartDateVisibility(int visibility) {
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
    public void setMeetingRoomChecked(boolean isChecked) {
    }

    @Override
    public CharSequence getDescriptionText() {
        return "";
    }

    @Override
    public String getConfSubject() {
        return ((EditText) findViewById(R.id.preconfui_edit_subject)).getText().toString();
    }

    @Override
    public void setConfStartTime(String time) {
    }

    @Override
    public void setConfSelectedTime(String time) {
        setText(R.id.preconfui_edit_start_time, time);
    }

    @Override
    public void showTimePicker(TimePickerView.TimePickerListener listener, String startTime, String endTime, String minDate) {
    }

    @Override
    public void setTimeZoneTextValue(String timeZoneInfo) {
    }

    @Override
    public void setTimeZoneDefault(String text) {
    }

    @Override
    public void setConfSubject(String subject) {
        ((EditText) findViewById(R.id.preconfui_edit_subject)).setText(subject);
    }

    @Override
    public void setSelectedDuration(String s) {
        setText(R.id.preconfui_edit_duration, s);
    }

    @Override
    public void setDefaultConfSubject(String subjectHint) {
        ((EditText) findViewById(R.id.preconfui_edit_subject)).setHint(subjectHint);
    }

    @Override
    public void showDualConfirm(ActionCallback cancelRepeatCal, ActionCallback sureRepeatCal) {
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
    public void setCycleFrequencyText(String text) {
    }

    @Override
    public void setCycleIntervalText(String text) {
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
    public void setLocationTextWatcher(TextWatcher watcher) {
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
    public void setPublicScope(String scope) {
    }

    @Override
    public void setRecordAuthVisibility(int visibility) {
    }

    @Override
    public void setRemarkVisibility(int visibility) {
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
        showStartTimePicker(listener::onTimeSelected, startTime);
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
        showItems(items, null, listener);
    }

    @Override
    public void showRecordAuthPopup(List<PopWindowItem> items, PopWindowListener listener) {
        showItems(items, null, listener);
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
