package com.huawei.preconfui.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.BookConfPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.view.BookConfView;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.dialog.custom.edit.PwdEditDialog;
import com.huawei.preconfui.view.popup.picker.timepicker.datetime.DateTimePicker;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Booking a meeting (extras confType, beginTime, duration): subject, start time, duration, media
 * type (video, audio or offline where the tenant offers it), meeting ID (random or the personal
 * meeting room's, with its password), location, guest password, meeting rooms (picked in the room page, which hands them back on the event bus), attendees (picked in
 * the contacts picker), whether it has a meeting space (topics, sign-in, summary: the one-room switch) and whether
 * it recurs (weekly on the start's day, as the presenter's series defaults are), booked by
 * BookConfPresenter. The series' own settings and notices have no views on this page, so they keep
 * the presenter's defaults.
 */
public class BookConfActivity extends BaseConfFormActivity implements BookConfView {
    private BookConfPresenter presenter;

    private CharSequence remarks = "";

    /** The guest password the presenter set, kept until the page has its views. */
    private String guestPwd = "";

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_book_conf;
    }

    @Override
    public void setPresenter() {
        presenter = new BookConfPresenter(this, this);
    }

    @Override
    public void initView() {
        setText(R.id.preconfui_page_title, getString(R.string.preconfui_page_book_conf));
        findViewById(R.id.preconfui_book_start_time).setOnClickListener(v -> presenter.onClickConfStartTime());
        findViewById(R.id.preconfui_book_duration).setOnClickListener(v -> presenter.onClickConfDuration());
        findViewById(R.id.preconfui_book_type).setOnClickListener(v -> presenter.onClickConfType());
        findViewById(R.id.preconfui_book_cycle).setOnClickListener(v -> presenter.onCycleToggled(((CheckBox) v).isChecked()));
        findViewById(R.id.preconfui_book_one_room).setOnClickListener(v -> presenter.onWaitingRoomChanged(((CheckBox) v).isChecked()));
        findViewById(R.id.preconfui_book_confirm).setOnClickListener(v -> presenter.onClickBookConf());
        findViewById(R.id.preconfui_book_guest_pwd_switch).setOnClickListener(v -> {
            presenter.onConfPwdSwitchCheckedChanged(((CheckBox) v).isChecked());
            setGuestPwdSettingAreaVisibility(((CheckBox) v).isChecked() ? View.VISIBLE : View.GONE);
        });
        findViewById(R.id.preconfui_book_guest_pwd).setOnClickListener(v -> presenter.showGuestPwdSetting());
        findViewById(R.id.preconfui_book_add_room).setOnClickListener(v -> presenter.onRoomSelectClick());
        findViewById(R.id.preconfui_book_conf_id).setOnClickListener(v -> presenter.onClickConfIdType());
        findViewById(R.id.preconfui_book_add_attendee).setOnClickListener(v -> presenter.onAddAttendee());
        setGuestPwd(guestPwd);
    }

    @Override
    public void initData() {
        presenter.onViewCreatedWithIntent(getIntent());
    }

    @Override
    public void destroy() {
        presenter.onDestroyView();
    }

    @Override
    public void setDateVisibility(int visible) {
    }

    @Override
    public void setCycleVisibility(int visible) {
    }

    @Override
    public void setAttendeeCountVisibility(int visible) {
    }

    @Override
    public void setAttendeeTextVisibility(int visible) {
    }

    @Override
    public void setRecordTextVisibility(int visibility) {
    }

    @Override
    public void setRecordAreaVisibility(int visibility) {
    }

    @Override
    public void setAttendeeTagVisibility(int visibility) {
    }

    @Override
    public void setAttendeePageVisibility(int visible, boolean visible2) {
    }

    @Override
    public void setConfSettingVisibility(int visibility) {
    }

    @Override
    public void setBookConfPageVisibility(int visibility) {
    }

    @Override
    public void setConfPwdSwitchChecked(boolean isChecked) {
        ((CheckBox) findViewById(R.id.preconfui_book_guest_pwd_switch)).setChecked(isChecked);
        setGuestPwdSettingAreaVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setConfPwdSwitchAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_book_guest_pwd_switch).setVisibility(visibility);
    }

    @Override
    public void setConfIdText(String text) {
        setText(R.id.preconfui_book_conf_id, getString(R.string.preconfui_conf_id_label) + text);
    }

    @Override
    public void setInputPwdAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_book_vmr_pwd).setVisibility(visibility);
    }

    @Override
    public void setVmrPwd(String vmrPwd) {
        setText(R.id.preconfui_book_vmr_pwd, getString(R.string.preconfui_conf_pwd_label) + vmrPwd);
    }

    @Override
    public void setGuestPwdSettingAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_book_guest_pwd).setVisibility(visibility);
    }

    @Override
    public void setBookConfBtnEnable(boolean enable) {
        findViewById(R.id.preconfui_book_confirm).setEnabled(enable);
    }

    @Override
    public void setVmrText(String vmr) {
    }

    @Override
    public void setDurationVisibility(int visibility) {
    }

    @Override
    public String getConfSubject() {
        return ((EditText) findViewById(R.id.preconfui_book_subject)).getText().toString();
    }

    @Override
    public void setConfSubject(String subject) {
    }

    @Override
    public void setDefaultConfSubject(String subject) {
        ((EditText) findViewById(R.id.preconfui_book_subject)).setText(subject);
    }

    @Override
    public void setRepeatTagVisibility(int visible) {
    }

    @Override
    public void showDoubleConfirmDialog(String title, String msg, String confirm, String cancel, ActionCallback cancelCallback, ActionCallback confirmCallback) {
    }

    @Override
    public void setSubjectHint(String subjectHint) {
    }

    @Override
    public void setTimeZoneTagVisibility(int visibility) {
    }

    @Override
    public void setEndDateVisibility(int endDateVisibility) {
    }

    @Override
    public void setConfTypeAreaVisibility(int visibility) {
    }

    @Override
    public void setSelectedDuration(String duration) {
        setText(R.id.preconfui_book_duration, duration);
    }

    @Override
    public void setConfSelectedTime(String text) {
        setText(R.id.preconfui_book_start_time, text);
    }

    @Override
    public void setEnableSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setRecurrenceSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setAllowJoinSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setLockSwitchChecked(boolean isChecked) {
    }

    @Override
    public void showTypePopWindow(List<PopWindowItem> items, String type, PopWindowListener listener) {
    }

    @Override
    public void setScreenSwitch(int sameScreenSwitch) {
    }

    @Override
    public void setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        if (findViewById(R.id.preconfui_book_guest_pwd) != null) {
            setText(R.id.preconfui_book_guest_pwd, guestPwd);
        }
    }

    @Override
    public void showConfirmDialog(String title, ActionCallback confirmActionCallback, String cancel, ActionCallback cancelActionCallback) {
    }

    @Override
    public void updateCheckedTimeZonePos(int position) {
    }

    @Override
    public Activity getBookConfActivity() {
        return this;
    }

    @Override
    public void setDescriptionText(CharSequence descriptionText) {
        remarks = descriptionText;
    }

    @Override
    public CharSequence getDescriptionText() {
        return remarks;
    }

    @Override
    public void setPwdInfo(String personalPwd, int index, String pleasePw) {
    }

    @Override
    public void leaveBookConfActivity() {
    }

    @Override
    public void closeAttendeeSelector() {
    }

    @Override
    public void setCycleConfirmEnabled(boolean enabled) {
    }

    @Override
    public CharSequence getRemarks() {
        return remarks;
    }

    @Override
    public List<Integer> getSelectedCycleDays() {
        return new ArrayList<>();
    }

    @Override
    public void l0(Date startTime) {
    }

    @Override
    public void onBookConfSuccess(boolean isOffline) {
        finish();
    }

    @Override
    public void resetCyclePage() {
    }

    @Override
    public void setConfMediaType(ConfMediaType mediaType) {
        setText(R.id.preconfui_book_type, getString(mediaType == ConfMediaType.CONF_MEDIA_AUDIO ? R.string.preconfui_type_audio
                : mediaType == ConfMediaType.CONF_MEDIA_OFFLINE ? R.string.preconfui_type_offline : R.string.preconfui_type_video));
    }

    @Override
    public void setConvener(AttendeeBaseInfo convener) {
    }

    @Override
    public void setConvenerPageVisibility(int visibility) {
    }

    @Override
    public void setCycleChecked(boolean checked) {
        ((CheckBox) findViewById(R.id.preconfui_book_cycle)).setChecked(checked);
        findViewById(R.id.preconfui_book_cycle_desc).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCycleDays(List<Integer> days) {
    }

    @Override
    public void setCycleDesc(String desc) {
        setText(R.id.preconfui_book_cycle_desc, desc);
    }

    @Override
    public void setCyclePageDesc(String desc) {
    }

    @Override
    public void setFrequencyText(String text) {
    }

    @Override
    public void setGuestPwdAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_book_guest_pwd_area).setVisibility(visibility);
    }

    @Override
    public void setHostPwdAreaVisibility(int visibility) {
    }

    @Override
    public void setJoinEarlyEnabled(boolean enabled) {
    }

    @Override
    public void setJoinEarlySetting(boolean allowGuestStart, int minutes) {
    }

    @Override
    public void setLiveAreaVisibility(int visibility) {
    }

    @Override
    public void setLocationAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_book_location).setVisibility(visibility);
    }

    @Override
    public String getLocation() {
        return ((EditText) findViewById(R.id.preconfui_book_location)).getText().toString();
    }

    @Override
    public void setLocation(String location) {
        ((EditText) findViewById(R.id.preconfui_book_location)).setText(location);
    }

    @Override
    public void setMaterialAreaVisibility(int visibility) {
    }

    @Override
    public void setOfflineHiddenAreaVisibility(int visibility) {
    }

    @Override
    public void setOneRoomChecked(boolean checked) {
        ((CheckBox) findViewById(R.id.preconfui_book_one_room)).setChecked(checked);
    }

    @Override
    public void setOneRoomVisibility(int visibility) {
        findViewById(R.id.preconfui_book_one_room).setVisibility(visibility);
    }

    @Override
    public void setParticipantAreaVisibility(int visibility) {
    }

    @Override
    public void setParticipantLimit(int limit) {
    }

    @Override
    public void setPersonalIdChecked(boolean checked) {
    }

    @Override
    public void setPreRemindText(String text) {
    }

    @Override
    public void setPreRemindVisibility(int visibility) {
    }

    @Override
    public void setPublicScopeAreaVisibility(int visibility) {
    }

    @Override
    public void setPublicScopeText(String text) {
    }

    @Override
    public void setPwdSettingConfInfo(String confId, MeetingIdType type) {
    }

    @Override
    public void setRemarks(CharSequence remarks) {
        this.remarks = remarks;
    }

    @Override
    public void setRemarksPageVisibility(int visibility) {
    }

    @Override
    public void setRepeatUnitText(String text) {
    }

    @Override
    public void setResourcePoolAreaVisibility(int visibility) {
    }

    @Override
    public void setRoomPwdAreaVisibility(int visibility) {
    }

    @Override
    public void setRoomVmrResourceAreaVisibility(int visibility) {
    }

    @Override
    public void setSingleVmrAreaVisibility(int visibility) {
    }

    @Override
    public void setTopicApprovalAreaVisibility(int visibility) {
    }

    @Override
    public void setVmrResourceChecked(boolean checked) {
    }

    @Override
    public void setWaitingRoomVisibility(int visibility) {
    }

    @Override
    public void showAllowJoinPopup(List items, String title, PopWindowListener listener) {
        showItems(items, null, listener);
    }

    @Override
    public void showGuestPwdDialog(String title, String confirm, String hint, String pwd, ActionCallback onCancel, ActionCallback onConfirm) {
        PwdEditDialog dialog = new PwdEditDialog(this, pwd);
        dialog.setTitle(title);
        dialog.setMessage(hint);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.preconfui_app_cancel), (d, w) -> onCancel.onClick(dialog, null, w));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, confirm, (d, w) -> onConfirm.onClick(dialog, null, w));
        dialog.show();
    }

    @Override
    public void showHelpDialog(String title, String message, int button, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }

    @Override
    public void showNotifySettingPage(RoomNotifyConfig config) {
    }

    @Override
    public void showPopupList(List items, String title, PopWindowListener listener) {
        showItems(items, null, listener);
    }

    @Override
    public void showPwdConfirmDialog(String message, ActionCallback onCancel, String confirm, ActionCallback onConfirm) {
        showDualChoiceDialog(message, confirm, onCancel, getString(R.string.preconfui_app_cancel), onConfirm);
    }

    @Override
    public void showRecordAuthPopup(List items, PopWindowListener listener) {
        showItems(items, null, listener);
    }

    @Override
    public void showRoomTimeConfirmDialog(String message, String cancel, ActionCallback onCancel, String confirm, ActionCallback onConfirm) {
        showDualChoiceDialog(message, confirm, onCancel, cancel, onConfirm);
    }

    @Override
    public void showSpaceGuide(int imageId, View.OnClickListener listener) {
    }

    @Override
    public void showStartTimePicker(TimeSelectPicker.TimeSelectListener listener, String startTime) {
        new DateTimePicker(this, listener::onTimeSelected, startTime).show();
    }

    /**
     * The rooms picked, a row each (name and booked time); tapping one removes it.
     */
    @Override
    public void updateMeetingRooms(List<MeetingRoom> rooms) {
        android.widget.LinearLayout rows = findViewById(R.id.preconfui_book_rooms);
        rows.removeAllViews();
        for (int i = 0; rooms != null && i < rooms.size(); i++) {
            MeetingRoom room = rooms.get(i);
            android.widget.TextView row = new android.widget.TextView(this);
            row.setText(room.getName() + "  " + TimeFormatUtils.formatTime(room.getStartTime(), "yyyy-MM-dd HH:mm")
                    + " - " + TimeFormatUtils.formatTime(room.getEndTime(), "HH:mm"));
            final int index = i;
            row.setOnClickListener(v -> presenter.onRoomRemoved(index));
            rows.addView(row);
        }
    }

    /**
     * The attendees, a row each (name and account); tapping one removes it.
     */
    @Override
    public void updateAttendees(List<AttendeeBaseInfo> attendees) {
        android.widget.LinearLayout rows = findViewById(R.id.preconfui_book_attendees);
        rows.removeAllViews();
        for (int i = 0; i < attendees.size(); i++) {
            android.widget.TextView row = new android.widget.TextView(this);
            row.setText(attendees.get(i).getName() + "  " + attendees.get(i).getAcountId());
            final int index = i;
            row.setOnClickListener(v -> presenter.onRemoveAttendee(index));
            rows.addView(row);
        }
    }

    @Override
    public void setAddRoomVisibility(int visibility) {
        findViewById(R.id.preconfui_book_add_room).setVisibility(visibility);
    }

    @Override
    public void updateNotifyConfig(RoomNotifyConfig config) {
    }
}
