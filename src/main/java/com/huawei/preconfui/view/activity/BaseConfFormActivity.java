package com.huawei.preconfui.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.R;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.utils.BookConfHelper;
import com.huawei.preconfui.view.component.vmr.VmrSelector;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.picker.timepicker.timezone.TimeZonePicker;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

/**
 * Base of the pages where a meeting's settings are filled in (booking, editing, starting now): the
 * view calls these pages answer alike, mostly for areas that have no views on them, and their
 * lists and duration picker as plain dialogs. The controls the pages share have one id
 * (preconfui_form_*) in their layouts, and the view calls on them are answered here.
 */
public abstract class BaseConfFormActivity extends BaseMvpActivity {
    private static final int[] DURATIONS = {15, 30, 45, 60, 90, 120};

    /** The guest password the presenter set, kept until the page has its views. */
    protected String guestPwd = "";

    protected void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    protected void show(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
    }

    protected void click(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    /**
     * The attendees in the list of that id, a row each (name and account); a tap hands on the row's index.
     */
    protected void attendeeRows(int id, List<AttendeeBaseInfo> attendees, IntConsumer onTap) {
        LinearLayout rows = findViewById(id);
        rows.removeAllViews();
        for (int i = 0; i < attendees.size(); i++) {
            TextView row = new TextView(this);
            row.setText(attendees.get(i).getName() + "  " + attendees.get(i).getAcountId());
            final int index = i;
            row.setOnClickListener(v -> onTap.accept(index));
            rows.addView(row);
        }
    }

    private static boolean[] notices(RoomNotifyConfig config) {
        return new boolean[]{config.isMailSwitchChecked(), config.isSmsSwitchChecked(),
            config.isEmailCalendarSwitchChecked(), config.isPublicSwitchChecked()};
    }

    /** The notices the config offers (shows), in the order of notices. */
    private static boolean[] offered(RoomNotifyConfig config) {
        return new boolean[]{config.isShowMailSwitch(), config.isShowSmsSwitch(),
            config.isShowEmailCalendarSwitch(), config.isShowPublicSwitch()};
    }

    /** The notices that are offered and on (mail, SMS, calendar, public account), after "Notices: ". */
    protected String noticesText(RoomNotifyConfig config) {
        boolean[] on = notices(config);
        boolean[] offered = offered(config);
        String[] types = getResources().getStringArray(R.array.preconfui_book_notify_types);
        StringBuilder text = new StringBuilder(getString(R.string.preconfui_book_notify));
        for (int i = 0; i < on.length; i++) {
            text.append(on[i] && offered[i] ? types[i] + " " : "");
        }
        return text.toString();
    }

    /** The notices to tick; OK hands on the ones ticked. */
    protected void showNotices(RoomNotifyConfig config, Consumer<RoomNotifyConfig> onChanged) {
        showNotices(this, null, config, onChanged);
    }

    /**
     * The notices the config offers, to tick, under the title; OK hands on the ones ticked with the
     * config's show flags (one not offered is off), Cancel leaves them.
     */
    static void showNotices(Activity page, String title, RoomNotifyConfig config, Consumer<RoomNotifyConfig> onChanged) {
        boolean[] on = notices(config);
        boolean[] offered = offered(config);
        String[] types = page.getResources().getStringArray(R.array.preconfui_book_notify_types);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < on.length; i++) {
            on[i] &= offered[i];
            if (offered[i]) {
                shown.add(i);
            }
        }
        String[] names = new String[shown.size()];
        boolean[] ticked = new boolean[shown.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types[shown.get(i)];
            ticked[i] = on[shown.get(i)];
        }
        new AlertDialog.Builder(page).setTitle(title).setMultiChoiceItems(names, ticked, (d, which, checked) -> on[shown.get(which)] = checked)
                .setNegativeButton(R.string.preconfui_app_cancel, null)
                .setPositiveButton(android.R.string.ok, (d, w) -> onChanged.accept(new RoomNotifyConfig(offered[0], on[0],
                        offered[1], on[1], offered[2], on[2], offered[3], on[3], false))).show();
    }

    @Override
    public void setAttendeePageVisibility(int visible, boolean editable) {
        show(R.id.preconfui_form_attendee_page, visible);
    }

    @Override
    public void setAllowJoinUserType(ConfAllowJoinUserType type) {
        setText(R.id.preconfui_form_allow_join, getString(R.string.preconfui_allow_incoming_call) + ": "
                + getString(type == ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER ? R.string.preconfui_allow_join_company
                : type == ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER ? R.string.preconfui_allow_join_invited
                : R.string.preconfui_allow_join_anyone));
    }

    public void setGuestPwd(String pwd) {
        guestPwd = pwd;
        if (findViewById(R.id.preconfui_form_guest_pwd) != null) {
            setText(R.id.preconfui_form_guest_pwd, pwd);
        }
    }

    public void setConfPwdSwitchChecked(boolean isChecked) {
        ((CheckBox) findViewById(R.id.preconfui_form_guest_pwd_switch)).setChecked(isChecked);
        setGuestPwdSettingAreaVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    protected void showItems(List items, String title, PopWindowListener listener) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((PopWindowItem) items.get(i)).getItemName();
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(names,
                (d, which) -> listener.onItemClick((PopWindowItem) items.get(which), which)).show();
    }

    public void setSubjectVisibility(int visible) {
    }

    public void setLocationVisibility(int visible) {
    }

    public void setRoomVisibility(int visible) {
    }

    public void setMeetingIdAndType(String text, MeetingIdType type) {
    }

    public void setStartTimeVisibility(int visibility) {
    }

    public void setEndTimeVisibility(int visibility) {
    }

    public void setTimeZonePageVisibility(int visibility) {
    }

    public void setAdvancedSettingPageVisibility(int visibility) {
        show(R.id.preconfui_form_advanced_page, visibility);
    }

    public void setAllowIncomingVisibility(int visibility) {
    }

    public void setEnableWaitingRoomAreaVisibility(int visibility) {
        show(R.id.preconfui_form_waiting_room, visibility);
    }

    public void setGuestPwdSettingAreaVisibility(int visibility) {
    }

    public void setInputPwdAreaVisibility(int visibility) {
    }

    public void setRepeatVisibility(int visible) {
    }

    public void setLocalSettingVisibility(int visibility) {
    }

    public void setConfPwdSettingVisibility(int visibility) {
        show(R.id.preconfui_form_pwd_page, visibility);
    }

    public void setPwdText(String password) {
    }

    public void setDurationText(String text) {
    }

    public void setVmrVisibility(int visibility) {
    }

    public void setVmrTagVisibility(int visibility) {
    }

    public void setVmrSwitchChecked(boolean isChecked) {
    }

    public void setAutoRecordChecked(boolean isChecked) {
    }

    public void setLocalRecordVisibility(int visibility) {
    }

    public List<Integer> getSelectedIndexes() {
        return new ArrayList<>();
    }

    public void showMeetingRoomList(List<MeetingRoom> meetingRooms) {
    }

    public void setDateText(String text) {
    }

    public void setSelectedIndexes(List<Integer> selectedIndexes) {
    }

    public void addSelectedAttendee(AttendeeBaseInfo attendee) {
    }

    public void resetAttendeeList() {
    }

    public void showPopWindow(List<PopWindowItem> items, PopWindowListener listener) {
    }

    public void setDurationTitle(String title) {
    }

    public void setLocationText(String location) {
    }

    public void setRecordSwitchChecked(boolean isChecked) {
        ((CheckBox) findViewById(R.id.preconfui_form_record)).setChecked(isChecked);
    }

    public void setLocationHint(String location) {
    }

    public void setRoomTagVisibility(int roomTagVisibility) {
    }

    public void setConfSetting(boolean checked, boolean checked2, boolean checked3, boolean checked4, boolean checked5) {
    }

    public void setStartDate(Date date) {
    }

    public void setConfDuration(int duration) {
    }

    public void setConfDurationTagVisibility(int visibility) {
    }

    public void refreshTimeZoneList() {
    }

    public void setSelectedTimeZone(String selectedTimeZone) {
    }

    public void setRepeatInfo(String text) {
    }

    public void setStartDateText(String text) {
    }

    public void setStartTimeText(String time) {
    }

    public void setEndTimeText(String endTime) {
    }

    public void setTimeZoneText(String timeZoneInfo) {
    }

    public void setCycleFrequency(CycleFrequencyEnum frequency) {
    }

    public void clearInputFocus() {
    }

    public void setScreenOrientation(int orientation) {
    }

    public void setOpenPwdSwitchChecked(boolean isChecked) {
        ((CheckBox) findViewById(R.id.preconfui_form_open_pwd)).setChecked(isChecked);
    }

    public void updateSwitchState(boolean isChecked, int switchId) {
    }

    public void showPopWindow(List<PopWindowItem> items, String type, PopWindowListener listener) {
    }

    public void setPersonalPwd(String pmiPwd) {
        setText(R.id.preconfui_form_pwd_input, pmiPwd);
    }

    public void setVmrPwd(String vmrPwd) {
        setText(R.id.preconfui_form_vmr_pwd, getString(R.string.preconfui_conf_pwd_label) + vmrPwd);
    }

    public void setIsOpenPwdState(boolean isOpenPwd) {
        setOpenPwdSwitchChecked(isOpenPwd);
    }

    public boolean getIsOpenPwdState() {
        return ((CheckBox) findViewById(R.id.preconfui_form_open_pwd)).isChecked();
    }

    public void setMeetingId(String text) {
    }

    public void setPwdVisibility(int visibility) {
    }

    public void setMaxAttendeeVisibility(int i) {
    }

    public void setRoomNotifyEnable(boolean isChecked) {
    }

    public void setConfPwdSwitchAreaVisibility(int visible) {
    }

    public void showTimeZonePicker(TimeZonePicker.TimeZoneSelectListener listener, int minDate, int startYear) {
    }

    public void showTimeSelector(TimeSelectPicker.TimeSelectListener listener, String currentTime) {
    }

    public void setRoomText(String string) {
    }

    public void setRoomNotifyConfig(RoomNotifyConfig notifyConfig) {
    }

    public void showRoomNotifyConfig(RoomNotifyConfig notifyConfig) {
    }

    public void setMediaType(ConfMediaType mediaType) {
    }

    public void showVmrSelector(List<VmrInfo> vmrInfoList, int minDate, int startYear, VmrSelector.VmrSelectListener listener) {
    }

    public String getLocation() {
        return ((TextView) findViewById(R.id.preconfui_form_location)).getText().toString();
    }

    public void setViewClickListener(int locationVisibility, View.OnClickListener listener1) {
    }

    public void setMeetingIdAreaVisibility(int meetingIdVisibility) {
    }

    public void showTipsDialog(String tips) {
        showConfirmDialog(tips, (d, b, w) -> d.dismiss());
    }

    public void refreshCycleView() {
    }

    public void setAddRoomVisibility(int visibility) {
        show(R.id.preconfui_form_add_room, visibility);
    }

    public void setConfIdText(String text) {
        setText(R.id.preconfui_form_conf_id, getString(R.string.preconfui_conf_id_label) + text);
    }

    public void setCycleEndText(String text) {
        setText(R.id.preconfui_form_cycle_end, text);
    }

    public void setCyclePageVisibility(int visibility) {
        show(R.id.preconfui_form_cycle_page, visibility);
    }

    public void setLocation(String location) {
        setText(R.id.preconfui_form_location, location);
    }

    public void setMaterialPermissionText(String text) {
        setText(R.id.preconfui_form_material, getString(R.string.preconfui_edit_material) + ": " + text);
    }

    public void setMeetingIdInfo(String name, int maxParties, String confId) {
        setText(R.id.preconfui_form_meeting_id, name
                + getResources().getQuantityString(R.plurals.preconfui_parties_num, maxParties, maxParties) + " " + confId);
    }

    public void setOneRoomVisibility(int visibility) {
    }

    public void setParticipantNumberText(String text) {
        setText(R.id.preconfui_form_participants, text);
    }

    public void setPersonalConfId(String confId) {
        setText(R.id.preconfui_form_personal_id, getString(R.string.preconfui_book_personal_id) + confId);
    }

    public void setPersonalIdAreaVisibility(int visibility) {
        show(R.id.preconfui_form_personal_id, visibility);
    }

    public void setRecordAuthText(String text) {
        setText(R.id.preconfui_form_record_auth, getString(R.string.preconfui_edit_record_auth) + ": " + text);
    }

    public void setRemarksAreaVisibility(int visibility) {
    }

    public void setVmrResourceAreaVisibility(int visibility) {
        show(R.id.preconfui_form_vmr_area, visibility);
    }

    public void setVmrResourceText(String text) {
        setText(R.id.preconfui_form_vmr_resource, text);
    }

    public void showDurationPicker(IntConsumer listener, int duration, int durationLimit) {
        int count = 0;
        while (count < DURATIONS.length && (durationLimit == 0 || DURATIONS[count] <= durationLimit)) {
            count++;
        }
        String[] names = new String[count];
        for (int i = 0; i < names.length; i++) {
            names[i] = BookConfHelper.toDuration(DURATIONS[i]);
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> listener.accept(DURATIONS[which])).show();
    }

    public void showErrorDialog(String message, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }

    /**
     * The cloud meeting rooms, each with a random or its fixed meeting ID: the listener gets the
     * room's index and the random-ID text or the room's meeting ID.
     */
    public void showMeetingIdSelector(List<VmrInfo> vmrs, int selected, int type, VmrSelector.VmrSelectListener listener) {
        String random = getString(R.string.preconfui_random_generate);
        String[] names = new String[vmrs.size() * 2];
        for (int i = 0; i < names.length; i++) {
            names[i] = vmrs.get(i / 2).getName() + " " + (i % 2 == 0 ? random : vmrs.get(i / 2).getConfId());
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> listener.onVmrSelected(which / 2,
                which % 2 == 0 ? random : vmrs.get(which / 2).getConfId())).show();
    }
}
