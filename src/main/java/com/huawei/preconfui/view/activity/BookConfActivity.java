package com.huawei.preconfui.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.core.eventbus.MeetingRoom;
import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.BookConfPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.RoomNotifyConfig;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.model.enumbean.CycleFrequencyEnum;
import com.huawei.preconfui.utils.BookConfHelper;
import com.huawei.preconfui.view.BookConfView;
import com.huawei.preconfui.view.component.vmr.VmrSelector;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.dialog.custom.edit.PwdEditDialog;
import com.huawei.preconfui.view.popup.picker.timepicker.datetime.DateTimePicker;
import com.huawei.preconfui.view.popup.picker.timepicker.select.TimeSelectPicker;
import com.huawei.preconfui.view.popup.picker.timepicker.timezone.TimeZonePicker;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Booking a meeting (extras confType, beginTime, duration): subject, start time, duration, media
 * type and attendees, booked by BookConfPresenter. The advanced areas (meeting rooms, VMRs,
 * series, notices) have no views on this page, so their settings keep the presenter's defaults.
 */
public class BookConfActivity extends BaseMvpActivity implements BookConfView {
    private static final int[] DURATIONS = {15, 30, 45, 60, 90, 120};

    private BookConfPresenter presenter;

    private CharSequence remarks = "";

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
        findViewById(R.id.preconfui_book_confirm).setOnClickListener(v -> presenter.onClickBookConf());
    }

    @Override
    public void initData() {
        presenter.onViewCreatedWithIntent(getIntent());
    }

    @Override
    public void destroy() {
        presenter.onDestroyView();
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
    public void setDateVisibility(int visible) {
    }

    @Override
    public void setSubjectVisibility(int visible) {
    }

    @Override
    public void setCycleVisibility(int visible) {
    }

    @Override
    public void setLocationVisibility(int visible) {
    }

    @Override
    public void setRoomVisibility(int visible) {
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
    public void setMeetingIdAndType(String text, MeetingIdType type) {
    }

    @Override
    public void setStartTimeVisibility(int visibility) {
    }

    @Override
    public void setEndTimeVisibility(int visibility) {
    }

    @Override
    public void setRecordAreaVisibility(int visibility) {
    }

    @Override
    public void setTimeZonePageVisibility(int visibility) {
    }

    @Override
    public void setAttendeeTagVisibility(int visibility) {
    }

    @Override
    public void setAttendeePageVisibility(int visible, boolean visible2) {
    }

    @Override
    public void setAdvancedSettingPageVisibility(int visibility) {
    }

    @Override
    public void setAllowIncomingVisibility(int visibility) {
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
    public void setConfSettingVisibility(int visibility) {
    }

    @Override
    public void setBookConfPageVisibility(int visibility) {
    }

    @Override
    public void setRepeatVisibility(int visible) {
    }

    @Override
    public void setLocalSettingVisibility(int visibility) {
    }

    @Override
    public void setConfPwdSettingVisibility(int visibility) {
    }

    @Override
    public void setPwdText(String password) {
    }

    @Override
    public void setConfPwdSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setBookConfBtnEnable(boolean enable) {
        findViewById(R.id.preconfui_book_confirm).setEnabled(enable);
    }

    @Override
    public void setDurationText(String text) {
    }

    @Override
    public void setVmrText(String vmr) {
    }

    @Override
    public void setVmrVisibility(int visibility) {
    }

    @Override
    public void setVmrTagVisibility(int visibility) {
    }

    @Override
    public void setVmrSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setAutoRecordChecked(boolean isChecked) {
    }

    @Override
    public void setLocalRecordVisibility(int visibility) {
    }

    @Override
    public void setDurationVisibility(int visibility) {
    }

    @Override
    public List<Integer> getSelectedIndexes() {
        return new ArrayList<>();
    }

    @Override
    public void showMeetingRoomList(List<MeetingRoom> meetingRooms) {
    }

    @Override
    public void setDateText(String text) {
    }

    @Override
    public void setSelectedIndexes(List<Integer> selectedIndexes) {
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
    public void addSelectedAttendee(AttendeeBaseInfo attendee) {
    }

    @Override
    public void resetAttendeeList() {
    }

    @Override
    public void showPopWindow(List<PopWindowItem> items, PopWindowListener listener) {
    }

    @Override
    public void setDurationTitle(String title) {
    }

    @Override
    public void setLocationText(String location) {
    }

    @Override
    public void setRecordSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setLocationHint(String location) {
    }

    @Override
    public void setRoomTagVisibility(int roomTagVisibility) {
    }

    @Override
    public void setTimeZoneTagVisibility(int visibility) {
    }

    @Override
    public void setConfSetting(boolean checked, boolean checked2, boolean checked3, boolean checked4, boolean checked5) {
    }

    @Override
    public void setStartDate(Date date) {
    }

    @Override
    public void setEndDateVisibility(int endDateVisibility) {
    }

    @Override
    public void setConfDuration(int duration) {
    }

    @Override
    public void setConfDurationTagVisibility(int visibility) {
    }

    @Override
    public void setConfTypeAreaVisibility(int visibility) {
    }

    @Override
    public void refreshTimeZoneList() {
    }

    @Override
    public void setSelectedTimeZone(String selectedTimeZone) {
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
    public void setRepeatInfo(String text) {
    }

    @Override
    public void setStartDateText(String text) {
    }

    @Override
    public void setStartTimeText(String time) {
    }

    @Override
    public void setEndTimeText(String endTime) {
    }

    @Override
    public void setTimeZoneText(String timeZoneInfo) {
    }

    @Override
    public void setCycleFrequency(CycleFrequencyEnum frequency) {
    }

    @Override
    public void clearInputFocus() {
    }

    @Override
    public void setScreenOrientation(int orientation) {
    }

    @Override
    public void setOpenPwdSwitchChecked(boolean isChecked) {
    }

    @Override
    public void updateSwitchState(boolean isChecked, int switchId) {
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
    public void showPopWindow(List<PopWindowItem> items, String type, PopWindowListener listener) {
    }

    @Override
    public void showTypePopWindow(List<PopWindowItem> items, String type, PopWindowListener listener) {
    }

    @Override
    public void setScreenSwitch(int sameScreenSwitch) {
    }

    @Override
    public void setPersonalPwd(String pmiPwd) {
    }

    @Override
    public void setVmrPwd(String vmrPwd) {
    }

    @Override
    public void setGuestPwd(String guestPwd) {
    }

    @Override
    public void setIsOpenPwdState(boolean isOpenPwd) {
    }

    @Override
    public boolean getIsOpenPwdState() {
        return false;
    }

    @Override
    public void setMeetingId(String text) {
    }

    @Override
    public void setPwdVisibility(int visibility) {
    }

    @Override
    public void setMaxAttendeeVisibility(int i) {
    }

    @Override
    public void setRoomNotifyEnable(boolean isChecked) {
    }

    @Override
    public void setConfPwdSwitchAreaVisibility(int visible) {
    }

    @Override
    public void showTimeZonePicker(TimeZonePicker.TimeZoneSelectListener listener, int minDate, int startYear) {
    }

    @Override
    public void showTimeSelector(TimeSelectPicker.TimeSelectListener listener, String currentTime) {
    }

    @Override
    public void setRoomText(String string) {
    }

    @Override
    public void setRoomNotifyConfig(RoomNotifyConfig notifyConfig) {
    }

    @Override
    public void showRoomNotifyConfig(RoomNotifyConfig notifyConfig) {
    }

    @Override
    public void showConfirmDialog(String title, ActionCallback confirmActionCallback, String cancel, ActionCallback cancelActionCallback) {
    }

    @Override
    public void setMediaType(ConfMediaType mediaType) {
    }

    @Override
    public void showVmrSelector(List<VmrInfo> vmrInfoList, int minDate, int startYear, VmrSelector.VmrSelectListener listener) {
    }

    @Override
    public void updateCheckedTimeZonePos(int position) {
    }

    @Override
    public Activity getBookConfActivity() {
        return this;
    }

    @Override
    public String getLocation() {
        return "";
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
    public void setViewClickListener(int locationVisibility, View.OnClickListener listener1) {
    }

    @Override
    public void setMeetingIdAreaVisibility(int meetingIdVisibility) {
    }

    @Override
    public void showTipsDialog(String tips) {
        showConfirmDialog(tips, (d, b, w) -> d.dismiss());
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
    public void refreshCycleView() {
    }

    @Override
    public void resetCyclePage() {
    }

    @Override
    public void setAddRoomVisibility(int visibility) {
    }

    @Override
    public void setConfIdText(String text) {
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
    }

    @Override
    public void setCycleDays(List<Integer> days) {
    }

    @Override
    public void setCycleDesc(String desc) {
    }

    @Override
    public void setCycleEndText(String text) {
    }

    @Override
    public void setCyclePageDesc(String desc) {
    }

    @Override
    public void setCyclePageVisibility(int visibility) {
    }

    @Override
    public void setFrequencyText(String text) {
    }

    @Override
    public void setGuestPwdAreaVisibility(int visibility) {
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
    public void setLocation(String location) {
    }

    @Override
    public void setLocationAreaVisibility(int visibility) {
    }

    @Override
    public void setMaterialAreaVisibility(int visibility) {
    }

    @Override
    public void setMaterialPermissionText(String text) {
    }

    @Override
    public void setMeetingIdInfo(String confId, int visibility, String pwd) {
    }

    @Override
    public void setOfflineHiddenAreaVisibility(int visibility) {
    }

    @Override
    public void setOneRoomChecked(boolean checked) {
    }

    @Override
    public void setOneRoomVisibility(int visibility) {
    }

    @Override
    public void setParticipantAreaVisibility(int visibility) {
    }

    @Override
    public void setParticipantLimit(int limit) {
    }

    @Override
    public void setParticipantNumberText(String text) {
    }

    @Override
    public void setPersonalConfId(String confId) {
    }

    @Override
    public void setPersonalIdAreaVisibility(int visibility) {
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
    public void setRecordAuthText(String text) {
    }

    @Override
    public void setRemarks(CharSequence remarks) {
        remarks = remarks;
    }

    @Override
    public void setRemarksAreaVisibility(int visibility) {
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
    public void setVmrResourceAreaVisibility(int visibility) {
    }

    @Override
    public void setVmrResourceChecked(boolean checked) {
    }

    @Override
    public void setVmrResourceText(String text) {
    }

    @Override
    public void setWaitingRoomVisibility(int visibility) {
    }

    @Override
    public void showAllowJoinPopup(List items, String title, PopWindowListener listener) {
        showItems(items, listener);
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
    public void showGuestPwdDialog(String title, String pwd, String cancel, String confirm, ActionCallback onCancel, ActionCallback onConfirm) {
        PwdEditDialog dialog = new PwdEditDialog(this, pwd);
        dialog.setTitle(title);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, cancel, (d, w) -> onCancel.onClick(dialog, null, w));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, confirm, (d, w) -> onConfirm.onClick(dialog, null, w));
        dialog.show();
    }

    @Override
    public void showHelpDialog(String title, String message, int button, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }

    @Override
    public void showMeetingIdSelector(List<VmrInfo> vmrs, int selected, int type, VmrSelector.VmrSelectListener listener) {
    }

    @Override
    public void showNotifySettingPage(RoomNotifyConfig config) {
    }

    @Override
    public void showPopupList(List items, String title, PopWindowListener listener) {
        showItems(items, listener);
    }

    @Override
    public void showPwdConfirmDialog(String message, ActionCallback onCancel, String confirm, ActionCallback onConfirm) {
        showDualChoiceDialog(message, confirm, onCancel, getString(R.string.preconfui_app_cancel), onConfirm);
    }

    @Override
    public void showRecordAuthPopup(List items, PopWindowListener listener) {
        showItems(items, listener);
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

    @Override
    public void updateMeetingRooms(List<MeetingRoom> rooms) {
    }

    @Override
    public void updateNotifyConfig(RoomNotifyConfig config) {
    }
}
