package com.huawei.preconfui.view.activity;

import android.text.TextWatcher;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.EditConfPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.utils.CycleUtils;
import com.huawei.preconfui.utils.TimeZoneManager;
import com.huawei.preconfui.view.EditConfView;
import com.huawei.preconfui.view.component.ConfCycle;
import com.huawei.preconfui.view.component.ConfEdit;
import com.huawei.preconfui.view.component.ConfTimeZone;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.picker.timepicker.time.TimePickerView;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Editing a booked meeting (extras confId, bookingId, isChangeOneRoom, cycleSubConfId, isEditAllCycle;
 * the meeting itself comes as the sticky EditConfDetailBean): subject, start time and duration,
 * attendees (picked in the contacts picker), convener, meeting rooms, location, the series' rule,
 * notices, description and the advanced settings, saved by EditConfPresenter. The attendee, series,
 * description, advanced setting and time zone pages are sections of the page that the presenter
 * shows and hides.
 */
public class EditConfActivity extends BaseConfFormActivity implements EditConfView {
    private EditConfPresenter presenter;

    private AttendeeBaseInfo convener;

    private ConfMediaType mediaType;

    private CycleFrequencyEnum frequency = CycleFrequencyEnum.WEEK;

    /** The series' days (and their frequency) as the presenter gave them, and as picked on the series page. */
    private List<Integer> shownPoints = new ArrayList<>();

    private CycleFrequencyEnum shownFrequency;

    private List<Integer> cyclePoints = new ArrayList<>();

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
        click(R.id.preconfui_edit_attendee_entry, v -> {
            presenter.onEditPageHidden();
            presenter.onAttendeePageShown();
        });
        click(R.id.preconfui_edit_add_attendee, v -> presenter.onAddAttendeeBtnClicked());
        click(R.id.preconfui_edit_attendee_done, v -> {
            presenter.onAttendeeEditConfirmed(convener);
            presenter.onAttendeePageSwitch(false);
            presenter.onBackPressed(v);
        });
        click(R.id.preconfui_edit_convener, v -> presenter.onClickConvenerInfo());
        click(R.id.preconfui_edit_convener_remove, v -> presenter.onConvenerRemoved());
        click(R.id.preconfui_form_add_room, v -> presenter.onClickSelectRoom());
        click(R.id.preconfui_edit_meeting_room, v -> presenter.onClickMeetingRoom());
        click(R.id.preconfui_edit_one_room, v -> presenter.onOneRoomChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_edit_cycle, v -> presenter.onClickCycleSetting());
        click(R.id.preconfui_form_cycle_end, v -> presenter.onClickCycleEndTime());
        click(R.id.preconfui_edit_cycle_frequency, v -> presenter.onClickCycleFrequency());
        click(R.id.preconfui_edit_cycle_interval, v -> presenter.onClickCycleRepeat());
        click(R.id.preconfui_edit_cycle_days, v -> showCycleDays());
        click(R.id.preconfui_edit_cycle_done, v -> presenter.onCycleSettingsConfirm());
        click(R.id.preconfui_edit_remind_days, v -> presenter.onClickRemindDays());
        click(R.id.preconfui_edit_notify, v -> {
            if (mediaType == ConfMediaType.CONF_MEDIA_OFFLINE) {
                presenter.onClickOfflineNotifyConfig();
            } else {
                presenter.onClickNotifyConfig();
            }
        });
        click(R.id.preconfui_edit_description, v -> presenter.onClickRemarks(getDescriptionText()));
        click(R.id.preconfui_edit_remark_done, v -> presenter.onDescriptionChanged(
                ((EditText) findViewById(R.id.preconfui_edit_remark_input)).getText()));
        click(R.id.preconfui_edit_advanced, v -> presenter.onClickAdvancedSetting());
        click(R.id.preconfui_form_allow_join, v -> presenter.onClickSettingAllowIncomingUser());
        click(R.id.preconfui_form_waiting_room, v -> presenter.onEnableWaitingRoomSwitchCheckedChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_edit_join_early, v -> presenter.onClickJoinBeforeHost());
        click(R.id.preconfui_edit_guest_start, v -> presenter.onAllowGuestStartChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_form_record, v -> presenter.onRecordSwitchCheckedChanged(((CheckBox) v).isChecked()));
        click(R.id.preconfui_form_record_auth, v -> presenter.onClickRecordAuth());
        click(R.id.preconfui_form_material, v -> presenter.onClickMaterialPermission());
        click(R.id.preconfui_edit_scope, v -> presenter.onClickScope());
        click(R.id.preconfui_edit_time_zone, v -> presenter.onClickTimeZone());
    }

    /**
     * Back leaves the page on show: the series page drops its changes, the time zone list goes back
     * to the advanced settings, the edit page closes, any other returns to the edit page.
     */
    @Override
    public void onBackPressed() {
        View page = findViewById(R.id.preconfui_edit_page);
        if (findViewById(R.id.preconfui_form_cycle_page).getVisibility() == View.VISIBLE) {
            page = new ConfCycle(this);
        } else if (findViewById(R.id.preconfui_edit_time_zone_page).getVisibility() == View.VISIBLE) {
            page = new ConfTimeZone(this);
        } else if (page.getVisibility() == View.VISIBLE) {
            page = new ConfEdit(this);
        }
        presenter.onBackPressed(page);
    }

    /**
     * The series' days, as the frequency has them (week days from Sunday, month days, or for a daily
     * series how many days apart), each change told to the presenter.
     */
    private void showCycleDays() {
        String[] names = new String[frequency == CycleFrequencyEnum.WEEK ? 7
                : frequency == CycleFrequencyEnum.MONTH ? 31 : frequency.getMaxRepeatFrequency()];
        boolean[] checked = new boolean[names.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = frequency == CycleFrequencyEnum.WEEK ? new DateFormatSymbols(Locale.getDefault()).getWeekdays()[i + 1]
                    : frequency == CycleFrequencyEnum.MONTH ? String.valueOf(i + 1) : CycleUtils.repeatItemText(frequency, i + 1);
            checked[i] = cyclePoints.contains(i);
        }
        new AlertDialog.Builder(this).setMultiChoiceItems(names, checked, (d, which, isChecked) -> {
            cyclePoints.remove(Integer.valueOf(which));
            if (frequency == CycleFrequencyEnum.DAY) {
                cyclePoints.clear();
            }
            if (isChecked) {
                cyclePoints.add(which);
            }
            presenter.onCycleDaysChanged();
        }).setPositiveButton(android.R.string.ok, null).show();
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
        show(R.id.preconfui_edit_page, visibility);
    }

    @Override
    public void setTimeZoneVisibility(int visibility) {
    }

    @Override
    public void setAllowIncomingUserAreaVisibility(int visibility) {
        show(R.id.preconfui_form_allow_join, visibility);
    }

    @Override
    public void setMeetingRoomChecked(boolean isChecked) {
    }

    @Override
    public CharSequence getDescriptionText() {
        return ((EditText) findViewById(R.id.preconfui_edit_remark_input)).getText();
    }

    @Override
    public String getConfSubject() {
        return ((EditText) findViewById(R.id.preconfui_edit_subject)).getText().toString();
    }

    @Override
    public void setConfStartTime(String time) {
        setText(R.id.preconfui_edit_start_time, time);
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
        finish();
    }

    @Override
    public void showConfirmDialog(String message, String cancel, ActionCallback onCancel, String confirm, ActionCallback onConfirm) {
        showDualChoiceDialog(message, confirm, onCancel, cancel, onConfirm);
    }

    @Override
    public List<Integer> getSubDateIndex() {
        return new ArrayList<>(cyclePoints);
    }

    @Override
    public void resetAttendees() {
        show(R.id.preconfui_form_attendee_page, View.GONE);
    }

    @Override
    public void setCycleDoneEnabled(boolean enabled) {
        findViewById(R.id.preconfui_edit_cycle_done).setEnabled(enabled);
    }

    @Override
    public void resetCycleView() {
        cyclePoints = new ArrayList<>(shownPoints);
    }

    @Override
    public void setAddRoomText(String text) {
        setText(R.id.preconfui_form_add_room, text);
    }

    @Override
    public void setAllowJoinType(ConfAllowJoinUserType type) {
        setAllowJoinUserType(type);
    }

    @Override
    public void setAttendeeAreaVisibility(int visibility) {
    }

    @Override
    public void setAttendeeListVisibility(int visibility) {
        show(R.id.preconfui_form_attendee_page, visibility);
    }

    @Override
    public void setConfType(ConfMediaType type) {
        mediaType = type;
    }

    @Override
    public void setConvenerView(AttendeeBaseInfo convener) {
        this.convener = convener;
        setText(R.id.preconfui_edit_convener, convener == null ? "" : getString(R.string.preconfui_detail_convener, convener.getName()));
        show(R.id.preconfui_edit_convener, convener == null ? View.GONE : View.VISIBLE);
        show(R.id.preconfui_edit_convener_remove, convener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCycleFrequencyText(String text) {
        setText(R.id.preconfui_edit_cycle_frequency, text);
    }

    @Override
    public void setCycleIntervalText(String text) {
        setText(R.id.preconfui_edit_cycle_interval, text);
    }

    @Override
    public void setCyclePoints(List<Integer> points) {
        shownPoints = new ArrayList<>(points);
        shownFrequency = frequency;
        cyclePoints = new ArrayList<>(points);
    }

    @Override
    public void setCycleRuleText(String text) {
        setText(R.id.preconfui_edit_cycle_rule, text);
    }

    @Override
    public void setCycleSummary(String text) {
        setText(R.id.preconfui_edit_cycle, text);
    }

    @Override
    public void setDescription(String description) {
        setText(R.id.preconfui_edit_description, getString(R.string.preconfui_book_remarks) + (description == null ? "" : description));
        setText(R.id.preconfui_edit_remark_input, description);
    }

    @Override
    public void setEditAllCycle(boolean editAll) {
    }

    @Override
    public void setJoinBeforeHost(boolean allowGuestStart, int minutes) {
        ((CheckBox) findViewById(R.id.preconfui_edit_guest_start)).setChecked(allowGuestStart);
        setText(R.id.preconfui_edit_join_early, getString(R.string.preconfui_edit_join_early) + ": " + (minutes == 0
                ? getString(R.string.preconfui_join_early_off) : getString(R.string.preconfui_join_early_minutes, minutes)));
    }

    @Override
    public void setJoinBeforeHostEnabled(boolean enabled) {
        findViewById(R.id.preconfui_edit_join_early).setEnabled(enabled);
        findViewById(R.id.preconfui_edit_guest_start).setEnabled(enabled);
    }

    @Override
    public void setLocationTextWatcher(TextWatcher watcher) {
        ((EditText) findViewById(R.id.preconfui_form_location)).addTextChangedListener(watcher);
    }

    @Override
    public void setMeetingRoomAreaVisibility(int visibility) {
        show(R.id.preconfui_edit_room_area, visibility);
    }

    @Override
    public void setMeetingRooms(List<MeetingRoom> rooms) {
        LinearLayout rows = findViewById(R.id.preconfui_edit_rooms);
        rows.removeAllViews();
        for (int i = 0; rooms != null && i < rooms.size(); i++) {
            final int index = i;
            TextView row = new TextView(this);
            row.setText(rooms.get(i).getName() == null ? rooms.get(i).getId() : rooms.get(i).getName());
            row.setOnClickListener(v -> presenter.onRoomIndexSelected(index));
            TextView remove = new TextView(this);
            remove.setText(R.string.preconfui_delete);
            remove.setOnClickListener(v -> presenter.onRoomDeleteClicked(index));
            rows.addView(row);
            rows.addView(remove);
        }
    }

    @Override
    public void setMeetingSpaceIcon(int iconId, View.OnClickListener listener) {
        ImageView icon = findViewById(R.id.preconfui_edit_space_icon);
        icon.setImageResource(iconId);
        icon.setOnClickListener(listener);
        icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotifyAreaVisibility(int visibility) {
        show(R.id.preconfui_edit_remind_days, visibility);
    }

    @Override
    public void setNotifyConfig(RoomNotifyConfig config) {
        setText(R.id.preconfui_edit_notify, noticesText(config));
    }

    @Override
    public void setOfflineVisibility(int visibility) {
        show(R.id.preconfui_edit_notify, visibility);
    }

    @Override
    public void setOneRoomSwitch(boolean checked) {
        ((CheckBox) findViewById(R.id.preconfui_edit_one_room)).setChecked(checked);
    }

    @Override
    public void setPublicScope(String scope) {
        setText(R.id.preconfui_edit_scope, getString(R.string.preconfui_edit_scope) + ": " + scope);
    }

    @Override
    public void setRecordAuthVisibility(int visibility) {
        show(R.id.preconfui_form_record_auth, visibility);
    }

    @Override
    public void setRemarkVisibility(int visibility) {
        show(R.id.preconfui_edit_remark_page, visibility);
    }

    @Override
    public void setRemindDaysText(String text) {
        setText(R.id.preconfui_edit_remind_days, getString(R.string.preconfui_book_pre_remind) + text);
    }

    @Override
    public void setScheduleEnabled(boolean enabled) {
    }

    @Override
    public void setSubConfVisibility(int visibility) {
        show(R.id.preconfui_edit_cycle_area, visibility);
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
        showNotices(config, presenter::onNotifyConfigChanged);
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
    public void setAttendeePageVisibility(int visibility) {
        show(R.id.preconfui_form_attendee_page, visibility);
    }

    /**
     * The attendees, a row each (name and account); tapping one removes it.
     */
    @Override
    public void updateAttendees(List<AttendeeBaseInfo> attendees) {
        attendeeRows(R.id.preconfui_edit_attendees, attendees, index -> presenter.onItemDeleteClicked(index));
        setText(R.id.preconfui_edit_attendee_entry, getString(R.string.preconfui_topic_attendee_count, attendees.size()));
    }

    @Override
    public void setCycleFrequency(CycleFrequencyEnum frequency) {
        this.frequency = frequency;
        cyclePoints = frequency == shownFrequency ? new ArrayList<>(shownPoints) : new ArrayList<>();
    }

    /**
     * The time zone list, a row each; the one tapped is the meeting's.
     */
    @Override
    public void setTimeZonePageVisibility(int visibility) {
        LinearLayout rows = findViewById(R.id.preconfui_edit_time_zone_page);
        List<String> names = TimeZoneManager.getInstance().getTimeZoneNames();
        for (int i = rows.getChildCount(); i < names.size(); i++) {
            final int index = i;
            TextView row = new TextView(this);
            row.setText(TimeZoneManager.getInstance().getTimeZoneName(i) + " " + names.get(i));
            row.setOnClickListener(v -> presenter.onSelectedTimeZone(names.get(index), "", index));
            rows.addView(row);
        }
        rows.setVisibility(visibility);
    }

    @Override
    public void setSelectedTimeZone(String selectedTimeZone) {
        setText(R.id.preconfui_edit_time_zone, getString(R.string.preconfui_book_time_zone) + selectedTimeZone);
    }

    @Override
    public void setOneRoomVisibility(int visibility) {
        show(R.id.preconfui_edit_one_room, visibility);
    }

    @Override
    public void showWaitingRoomHelp(String message, String button, int gravity, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }
}
