package com.huawei.preconfui.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.cloudservice.mediaserviceui.chat.listener.SimpleTextWatcher;
import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.BookConfPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.utils.TimeZoneManager;
import com.huawei.preconfui.view.BookConfView;
import com.huawei.preconfui.view.component.ConfBook;
import com.huawei.preconfui.view.component.ConfCycle;
import com.huawei.preconfui.view.component.ConfPwdSetting;
import com.huawei.preconfui.view.component.ConfTimeZone;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.dialog.custom.edit.PwdEditDialog;
import com.huawei.preconfui.view.popup.picker.timepicker.datetime.DateTimePicker;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Booking a meeting (extras confType, beginTime, duration): subject, start time, duration, media
 * type (video, audio or offline where the tenant offers it), meeting ID (random or the personal
 * meeting room's, with its password), location, guest password, meeting rooms (picked in the room page, which hands them back on the event bus), attendees (picked in
 * the contacts picker), whether it has a meeting space (topics, sign-in, summary: the one-room switch) and whether
 * it recurs, booked by BookConfPresenter. The presenter's sub-pages are sections of the layout that it
 * switches by visibility: the series (its unit, interval, days and end), attendees, convener (one of
 * the attendees), time zone, remarks, the advanced settings (who may join, waiting room, join early,
 * recording, notices, ...) and the personal meeting room's password; Back leaves the section shown.
 */
public class BookConfActivity extends BaseConfFormActivity implements BookConfView {
    private BookConfPresenter presenter;

    private CharSequence remarks = "";

    /** The series' unit and days (grid positions) the day grid shows. */
    private CycleFrequencyEnum frequency = CycleFrequencyEnum.WEEK;

    private List<Integer> cycleDays = new ArrayList<>();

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
        findViewById(R.id.preconfui_form_guest_pwd_switch).setOnClickListener(v -> {
            presenter.onConfPwdSwitchCheckedChanged(((CheckBox) v).isChecked());
            setGuestPwdSettingAreaVisibility(((CheckBox) v).isChecked() ? View.VISIBLE : View.GONE);
        });
        findViewById(R.id.preconfui_form_guest_pwd).setOnClickListener(v -> presenter.showGuestPwdSetting());
        findViewById(R.id.preconfui_form_add_room).setOnClickListener(v -> presenter.onRoomSelectClick());
        findViewById(R.id.preconfui_form_conf_id).setOnClickListener(v -> presenter.onClickConfIdType());
        findViewById(R.id.preconfui_book_add_attendee).setOnClickListener(v -> presenter.onAddAttendee());
        setGuestPwd(guestPwd);
        ((EditText) findViewById(R.id.preconfui_form_guest_pwd)).addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onGuestPwdInputChanged(s.toString());
            }
        });
        click(R.id.preconfui_book_cycle_desc, v -> presenter.onCycleEditClick());
        click(R.id.preconfui_book_frequency, v -> presenter.onCycleFrequencyClick());
        click(R.id.preconfui_book_interval, v -> presenter.onClickCycleInterval());
        click(R.id.preconfui_form_cycle_end, v -> presenter.onCycleEndDateClick());
        click(R.id.preconfui_book_cycle_confirm, v -> presenter.onCycleConfirmed());
        click(R.id.preconfui_book_pre_remind, v -> presenter.onDefaultSubjectClick());
        click(R.id.preconfui_book_space_guide, v -> presenter.onSpaceGuideShow());
        click(R.id.preconfui_book_time_zone, v -> presenter.onTimeZoneBack());
        click(R.id.preconfui_book_remarks, v -> presenter.onRoomNameChanged(remarks));
        click(R.id.preconfui_book_remarks_confirm, v -> presenter.onRemarksConfirmed(
                ((EditText) findViewById(R.id.preconfui_book_remarks_edit)).getText().toString()));
        click(R.id.preconfui_book_convener, v -> presenter.onClickConvener());
        click(R.id.preconfui_book_convener_name, v -> presenter.onAttendeeClick());
        click(R.id.preconfui_book_convener_remove, v -> presenter.onConvenerRemoved());
        click(R.id.preconfui_book_attendee_entry, v -> presenter.onClickEnterAttendeePage());
        click(R.id.preconfui_book_attendee_add, v -> presenter.onAttendeeSwitch(true));
        click(R.id.preconfui_book_attendee_done, v -> presenter.onAttendeeSwitch(false));
        click(R.id.preconfui_book_notify_all, v -> presenter.onNotifyAllClick());
        click(R.id.preconfui_book_vmr_switch, v -> presenter.onVmrResourceSwitch(((CheckBox) v).isChecked()));
        click(R.id.preconfui_form_vmr_resource, v -> presenter.onDurationClickItems());
        click(R.id.preconfui_form_meeting_id, v -> presenter.onClickSelectMeetingId());
        click(R.id.preconfui_book_fixed_id, v -> presenter.onFixedIdChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_form_personal_id, v -> presenter.onConfIdTypeChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_form_participants, v -> presenter.onClickParticipantNumber());
        click(R.id.preconfui_book_advanced, v -> presenter.onClickAdvancedSetting());
        click(R.id.preconfui_book_adv_time_zone, v -> presenter.onClickTimeZone());
        click(R.id.preconfui_form_allow_join, v -> presenter.onClickSettingAllowIncomingUser());
        click(R.id.preconfui_form_waiting_room,
                v -> presenter.onEnableWaitingRoomSwitchCheckedChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_book_join_early, v -> presenter.onClickJoinEarlyTime());
        click(R.id.preconfui_form_record, v -> presenter.onRecordSwitchCheckedChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_form_record_auth, v -> presenter.onTimeZoneItemsClick());
        click(R.id.preconfui_form_material, v -> presenter.onClickMaterialPermission());
        click(R.id.preconfui_book_public_scope, v -> presenter.onCycleUnitClick());
        click(R.id.preconfui_book_notify, v -> presenter.onClickNotifySetting());
        click(R.id.preconfui_book_pwd_setting, v -> presenter.onClickConfPwdSetting());
        click(R.id.preconfui_form_open_pwd, v -> presenter.onOpenPwdSwitchCheckedChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_book_pwd_save, v -> presenter.onClickConfPwdSettingBtn(
                ((EditText) findViewById(R.id.preconfui_form_pwd_input)).getText().toString(), getIsOpenPwdState()));
        RadioGroup zones = findViewById(R.id.preconfui_book_time_zones);
        List<String> names = TimeZoneManager.getInstance().getDisplayNames();
        for (int i = 0; i < names.size(); i++) {
            RadioButton zone = new RadioButton(this);
            zone.setText(TimeZoneManager.getInstance().getGmtOffset(i) + " " + names.get(i));
            final int index = i;
            zone.setOnClickListener(v -> presenter.onSelectedTimeZone(names.get(index),
                    TimeZoneManager.getInstance().getGmtOffset(index), index));
            zones.addView(zone);
        }
        drawCycleDays();
    }

    /**
     * The day grid of the series' unit: the week days, the month days, or for a daily series the
     * interval in days; the days kept are checked, and a tap tells the presenter.
     */
    private void drawCycleDays() {
        LinearLayout grid = findViewById(R.id.preconfui_book_cycle_days);
        grid.removeAllViews();
        String[] weekDays = DateFormatSymbols.getInstance().getShortWeekdays();
        int count = frequency == CycleFrequencyEnum.WEEK ? 7 : frequency == CycleFrequencyEnum.MONTH ? 31 : 30;
        for (int i = 0; i < count; i++) {
            CheckBox day = new CheckBox(this);
            day.setText(frequency == CycleFrequencyEnum.WEEK ? weekDays[i + 1] : String.valueOf(i + 1));
            day.setChecked(cycleDays.contains(i));
            day.setOnClickListener(v -> presenter.onCycleDaysChanged());
            grid.addView(day);
        }
    }

    /**
     * Back leaves the section shown: the series, time zone or password page for the page that opened
     * it, another section for the booking page, and the booking page closes.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackPressed(isShown(R.id.preconfui_book_page) ? new ConfBook(this)
                : isShown(R.id.preconfui_form_cycle_page) ? new ConfCycle(this)
                : isShown(R.id.preconfui_book_time_zone_page) ? new ConfTimeZone(this)
                : isShown(R.id.preconfui_form_pwd_page) ? new ConfPwdSetting(this) : findViewById(R.id.preconfui_book_page));
    }

    private boolean isShown(int id) {
        return findViewById(id).getVisibility() == View.VISIBLE;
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
        show(R.id.preconfui_form_record, visibility);
    }

    @Override
    public void setAttendeeTagVisibility(int visibility) {
    }

    @Override
    public void setConfSettingVisibility(int visibility) {
        show(R.id.preconfui_book_advanced, visibility);
    }

    @Override
    public void setBookConfPageVisibility(int visibility) {
        show(R.id.preconfui_book_page, visibility);
    }

    @Override
    public void setConfPwdSwitchAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_form_guest_pwd_switch).setVisibility(visibility);
    }

    @Override
    public void setInputPwdAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_form_vmr_pwd).setVisibility(visibility);
    }

    @Override
    public void setGuestPwdSettingAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_form_guest_pwd).setVisibility(visibility);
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
    public void showConfirmDialog(String title, ActionCallback confirmActionCallback, String cancel, ActionCallback cancelActionCallback) {
    }

    @Override
    public void updateCheckedTimeZonePos(int position) {
        ((RadioButton) ((RadioGroup) findViewById(R.id.preconfui_book_time_zones)).getChildAt(position)).setChecked(true);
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
        finish();
    }

    @Override
    public void closeAttendeeSelector() {
        setAttendeePageVisibility(View.GONE);
    }

    @Override
    public void setCycleConfirmEnabled(boolean enabled) {
        findViewById(R.id.preconfui_book_cycle_confirm).setEnabled(enabled);
    }

    @Override
    public CharSequence getRemarks() {
        return remarks;
    }

    @Override
    public List<Integer> getSelectedCycleDays() {
        List<Integer> days = new ArrayList<>();
        LinearLayout grid = findViewById(R.id.preconfui_book_cycle_days);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((CheckBox) grid.getChildAt(i)).isChecked()) {
                days.add(i);
            }
        }
        return days;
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
        drawCycleDays();
    }

    @Override
    public void setConfMediaType(ConfMediaType mediaType) {
        setText(R.id.preconfui_book_type, getString(mediaType == ConfMediaType.CONF_MEDIA_AUDIO ? R.string.preconfui_type_audio
                : mediaType == ConfMediaType.CONF_MEDIA_OFFLINE ? R.string.preconfui_type_offline : R.string.preconfui_type_video));
    }

    @Override
    public void setConvener(AttendeeBaseInfo convener) {
        String name = convener == null ? "" : convener.getName();
        setText(R.id.preconfui_book_convener, getString(R.string.preconfui_book_convener) + name);
        setText(R.id.preconfui_book_convener_name, name);
        show(R.id.preconfui_book_convener_name, convener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setConvenerPageVisibility(int visibility) {
        show(R.id.preconfui_book_convener_page, visibility);
    }

    @Override
    public void setCycleChecked(boolean checked) {
        ((CheckBox) findViewById(R.id.preconfui_book_cycle)).setChecked(checked);
        findViewById(R.id.preconfui_book_cycle_desc).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCycleDays(List<Integer> days) {
        cycleDays = days;
        drawCycleDays();
    }

    @Override
    public void setCycleDesc(String desc) {
        setText(R.id.preconfui_book_cycle_desc, desc);
    }

    @Override
    public void setCyclePageDesc(String desc) {
        setText(R.id.preconfui_book_cycle_page_desc, desc);
    }

    @Override
    public void setFrequencyText(String text) {
        setText(R.id.preconfui_book_frequency, getString(R.string.preconfui_book_frequency) + text);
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
        findViewById(R.id.preconfui_book_join_early).setEnabled(enabled);
    }

    @Override
    public void setJoinEarlySetting(boolean allowGuestStart, int minutes) {
        setText(R.id.preconfui_book_join_early, getString(R.string.preconfui_edit_join_early) + ": " + (minutes == 0
                ? getString(R.string.preconfui_join_early_off) : getString(R.string.preconfui_join_early_minutes, minutes)));
    }

    @Override
    public void setLiveAreaVisibility(int visibility) {
    }

    @Override
    public void setLocationAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_form_location).setVisibility(visibility);
    }

    @Override
    public void setMaterialAreaVisibility(int visibility) {
        show(R.id.preconfui_form_material, visibility);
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
        show(R.id.preconfui_form_participants, visibility);
    }

    @Override
    public void setParticipantLimit(int limit) {
        setParticipantNumberText(getString(R.string.preconfui_participant_number, limit));
    }

    @Override
    public void setPersonalIdChecked(boolean checked) {
        ((CheckBox) findViewById(R.id.preconfui_form_personal_id)).setChecked(checked);
    }

    @Override
    public void setPreRemindText(String text) {
        setText(R.id.preconfui_book_pre_remind, getString(R.string.preconfui_book_pre_remind) + text);
    }

    @Override
    public void setPreRemindVisibility(int visibility) {
        show(R.id.preconfui_book_pre_remind, visibility);
    }

    @Override
    public void setPublicScopeAreaVisibility(int visibility) {
        show(R.id.preconfui_book_public_scope, visibility);
    }

    @Override
    public void setPublicScopeText(String text) {
        setText(R.id.preconfui_book_public_scope, getString(R.string.preconfui_edit_scope) + ": " + text);
    }

    @Override
    public void setPwdSettingConfInfo(String confId, MeetingIdType type) {
        setText(R.id.preconfui_book_pwd_conf, getString(R.string.preconfui_conf_id_label) + confId);
    }

    @Override
    public void setRemarks(CharSequence remarks) {
        this.remarks = remarks;
        setText(R.id.preconfui_book_remarks, getString(R.string.preconfui_book_remarks) + remarks);
        setText(R.id.preconfui_book_remarks_edit, remarks);
    }

    @Override
    public void setRemarksPageVisibility(int visibility) {
        show(R.id.preconfui_book_remarks_page, visibility);
    }

    @Override
    public void setRepeatUnitText(String text) {
        setText(R.id.preconfui_book_interval, text);
    }

    @Override
    public void setResourcePoolAreaVisibility(int visibility) {
        show(R.id.preconfui_form_participants, visibility);
    }

    @Override
    public void setRoomPwdAreaVisibility(int visibility) {
    }

    @Override
    public void setRoomVmrResourceAreaVisibility(int visibility) {
    }

    @Override
    public void setSingleVmrAreaVisibility(int visibility) {
        show(R.id.preconfui_book_fixed_id, visibility);
    }

    @Override
    public void setTopicApprovalAreaVisibility(int visibility) {
    }

    @Override
    public void setVmrResourceChecked(boolean checked) {
        ((CheckBox) findViewById(R.id.preconfui_book_vmr_switch)).setChecked(checked);
    }

    @Override
    public void setWaitingRoomVisibility(int visibility) {
        show(R.id.preconfui_form_waiting_room, visibility);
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
        showNotices(config, presenter::onNotifyConfigChanged);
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
        ImageView image = new ImageView(this);
        image.setImageResource(imageId);
        new AlertDialog.Builder(this).setView(image).setPositiveButton(android.R.string.ok, (d, w) -> listener.onClick(image)).show();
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
        attendeeRows(R.id.preconfui_book_attendees, attendees, index -> presenter.onRemoveAttendee(index));
        attendeeRows(R.id.preconfui_book_attendee_list, attendees, index -> presenter.onRemoveAttendee(index));
        attendeeRows(R.id.preconfui_book_convener_choices, attendees, index -> {
            presenter.updateConvener(attendees.get(index));
            setConvener(attendees.get(index));
        });
    }

    @Override
    public void updateAttendeeOnAttendeePage(List<AttendeeBaseInfo> attendees) {
        updateAttendees(attendees);
    }

    /**
     * Leaving the attendee page shows the booking page again.
     */
    @Override
    public void setAttendeePageVisibility(int visibility) {
        show(R.id.preconfui_form_attendee_page, visibility);
        show(R.id.preconfui_book_page, visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateNotifyConfig(RoomNotifyConfig config) {
        String text = noticesText(config);
        setText(R.id.preconfui_book_notify, text);
        setText(R.id.preconfui_book_notify_all, text);
    }

    /** The confirmed days are kept, so Back from the series page shows them again. */
    @Override
    public void refreshCycleView() {
        cycleDays = getSelectedCycleDays();
    }

    @Override
    public void setCycleFrequency(CycleFrequencyEnum frequency) {
        this.frequency = frequency;
        drawCycleDays();
    }

    @Override
    public void setTimeZoneText(String timeZoneInfo) {
        setText(R.id.preconfui_book_time_zone, getString(R.string.preconfui_book_time_zone) + timeZoneInfo);
        setText(R.id.preconfui_book_adv_time_zone, getString(R.string.preconfui_book_time_zone) + timeZoneInfo);
    }

    @Override
    public void setSelectedTimeZone(String selectedTimeZone) {
        setText(R.id.preconfui_book_time_zone_selected, selectedTimeZone);
    }

    @Override
    public void setTimeZonePageVisibility(int visibility) {
        show(R.id.preconfui_book_time_zone_page, visibility);
    }

    @Override
    public void setRemarksAreaVisibility(int visibility) {
        show(R.id.preconfui_book_remarks, visibility);
    }

    @Override
    public void setMeetingIdAreaVisibility(int meetingIdVisibility) {
        show(R.id.preconfui_form_meeting_id, meetingIdVisibility);
    }
}
