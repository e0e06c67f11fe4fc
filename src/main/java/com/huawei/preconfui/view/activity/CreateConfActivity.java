package com.huawei.preconfui.view.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.CreateConfPresenter;
import com.huawei.preconfui.model.AttendeeBaseInfo;
import com.huawei.preconfui.model.ConfAllowJoinUserType;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.view.CreateConfView;
import com.huawei.preconfui.view.component.vmr.VmrSelector;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.List;
import java.util.function.Consumer;

/**
 * Starting a meeting now (extras subject, confType, isVideo): subject, media type, guest password,
 * the meeting ID (personal, a meeting room's fixed one or random), participants, who may join,
 * waiting room and attendees, created by CreateConfPresenter, which then joins it. The attendees
 * and the meeting room's password are set on sub-pages of this page.
 */
public class CreateConfActivity extends BaseConfFormActivity implements CreateConfView {
    private CreateConfPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_create_conf;
    }

    @Override
    public void setPresenter() {
        presenter = new CreateConfPresenter(this, this);
    }

    @Override
    public void initView() {
        setText(R.id.preconfui_page_title, getString(R.string.preconfui_page_create_conf));
        findViewById(R.id.preconfui_create_type).setOnClickListener(v -> presenter.onClickConfType());
        findViewById(R.id.preconfui_create_confirm).setOnClickListener(v -> presenter.onClickCreateConf());
        setText(R.id.preconfui_form_guest_pwd, guestPwd);
        findViewById(R.id.preconfui_form_vmr_resource).setOnClickListener(v -> presenter.onClickVmrResource());
        findViewById(R.id.preconfui_form_meeting_id).setOnClickListener(v -> presenter.onClickSelectMeetingId());
        findViewById(R.id.preconfui_form_participants).setOnClickListener(v -> presenter.onClickParticipantNumber());
        findViewById(R.id.preconfui_form_vmr_pwd).setOnClickListener(v -> presenter.onClickConfPwdSetting());
        findViewById(R.id.preconfui_form_allow_join).setOnClickListener(v -> presenter.onClickSettingAllowIncomingUser());
        findViewById(R.id.preconfui_create_attendee_entry).setOnClickListener(v -> presenter.onClickEnterAttendeePage());
        findViewById(R.id.preconfui_create_add_attendee).setOnClickListener(v -> presenter.onClickAddAttendees());
        findViewById(R.id.preconfui_create_pwd_save).setOnClickListener(v -> presenter.onClickConfPwdSettingBtn(
                ((TextView) findViewById(R.id.preconfui_form_pwd_input)).getText().toString(), getIsOpenPwdState()));
        onCheck(R.id.preconfui_create_vmr_resource_switch, presenter::onUseVmrResourceCheckedChanged);
        onCheck(R.id.preconfui_form_personal_id, presenter::onUsePersonalIdCheckedChanged);
        onCheck(R.id.preconfui_create_fixed_id, presenter::onUseVmrFixedIdCheckedChanged);
        onCheck(R.id.preconfui_form_open_pwd, presenter::onOpenPwdSwitchCheckedChanged);
        onCheck(R.id.preconfui_form_waiting_room, presenter::onEnableWaitingRoomSwitchCheckedChanged);
    }

    /**
     * A tap on the switch hands its new state to the presenter (setting it from code does not).
     */
    private void onCheck(int id, Consumer<Boolean> handler) {
        findViewById(id).setOnClickListener(v -> handler.accept(((CheckBox) v).isChecked()));
    }

    @Override
    public void initData() {
        presenter.initCreateConfView(getIntent());
        ((CheckBox) findViewById(R.id.preconfui_form_guest_pwd_switch)).setOnCheckedChangeListener(
                (b, checked) -> presenter.onConfPwdSwitchCheckedChanged(checked));
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        presenter.handleBackPress();
    }

    @Override
    public void destroy() {
        presenter.onDestroy();
    }

    @Override
    public void setSubjectHint(String subjectHint) {
        ((EditText) findViewById(R.id.preconfui_create_subject)).setHint(subjectHint);
    }

    @Override
    public void setDefaultConfSubject(String subject) {
        ((EditText) findViewById(R.id.preconfui_create_subject)).setText(subject);
    }

    @Override
    public void setCreateConfPageVisibility(int visible) {
        show(R.id.preconfui_create_page, visible);
    }

    @Override
    public void setCreateConfBtnEnable(boolean isEnable) {
        findViewById(R.id.preconfui_create_confirm).setEnabled(isEnable);
    }

    @Override
    public void setScreenOrientation(int screenOrientation) {
        setRequestedOrientation(screenOrientation);
    }

    @Override
    public void setConfPwdSwitchAreaVisibility(int visibility) {
        show(R.id.preconfui_form_guest_pwd_switch, visibility);
    }

    @Override
    public void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void clearInputFocus() {
        findViewById(R.id.preconfui_create_subject).clearFocus();
    }

    @Override
    public void showPopWindow(List<PopWindowItem> items, String title, PopWindowListener callback) {
        showItems(items, title, callback);
    }

    @Override
    public void showTypePopWindow(List<PopWindowItem> items, String title, PopWindowListener callback) {
        showItems(items, title, callback);
    }

    @Override
    public void showTitledPopWindow(List<PopWindowItem> items, String title, PopWindowListener listener) {
        showItems(items, title, listener);
    }

    @Override
    public void setVmrSelectorInfo(String versionString, int meetingIdType, String titleText) {
    }

    @Override
    public String getPassword() {
        return ((TextView) findViewById(R.id.preconfui_form_guest_pwd)).getText().toString();
    }

    @Override
    public void showConfirmDialog(String title, ActionCallback confirmActionCallback, String cancel,
            ActionCallback cancelActionCallback) {
        // the presenter dismisses through the first callback and goes on through the labelled one
        showDualChoiceDialog(title, cancel, confirmActionCallback, getString(android.R.string.cancel), cancelActionCallback);
    }

    @Override
    public void leaveConfCreatePage() {
        finish();
    }

    @Override
    public String getConfSubject() {
        return ((EditText) findViewById(R.id.preconfui_create_subject)).getText().toString();
    }

    @Override
    public void setMediaType(ConfMediaType mediaType) {
        setConfType(mediaType);
    }

    @Override
    public void setConfType(ConfMediaType type) {
        setText(R.id.preconfui_create_type, getString(type == ConfMediaType.CONF_MEDIA_AUDIO
                ? R.string.preconfui_type_audio : R.string.preconfui_type_video));
    }

    @Override
    public void setParticipantNumberAreaVisibility(int visibility) {
        show(R.id.preconfui_form_participants, visibility);
    }

    @Override
    public void setPwdSettingMeetingId(String confId, MeetingIdType type) {
        setText(R.id.preconfui_create_pwd_conf_id, getString(R.string.preconfui_conf_id_label) + confId);
    }

    /**
     * The switch is set and the presenter told, as a tap would: the restored choice shows its areas.
     */
    @Override
    public void setUseVmrResourceChecked(boolean checked) {
        ((CheckBox) findViewById(R.id.preconfui_create_vmr_resource_switch)).setChecked(checked);
        presenter.onUseVmrResourceCheckedChanged(checked);
    }

    @Override
    public void setVmrFixedIdSwitchAreaVisibility(int visibility) {
        show(R.id.preconfui_create_fixed_id, visibility);
    }

    @Override
    public void showAddAttendeeTip() {
        showToast(getString(R.string.preconfui_create_add_attendee_tip), 0, Gravity.CENTER);
    }

    /**
     * The rooms, each with its fixed ID and with a random one; the pick names the room and the ID.
     */
    @Override
    public void showMeetingIdSelector(List<VmrInfo> vmrs, int selected, int type, VmrSelector.VmrSelectListener listener) {
        String[] names = new String[vmrs.size() * 2];
        String[] ids = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = i % 2 == 0 ? vmrs.get(i / 2).getConfId() : getString(R.string.preconfui_random_generate);
            names[i] = vmrs.get(i / 2).getName() + " " + ids[i];
        }
        new AlertDialog.Builder(this).setSingleChoiceItems(names, selected * 2 + type, (d, which) -> {
            d.dismiss();
            listener.onVmrSelected(which / 2, ids[which]);
        }).show();
    }

    /**
     * Named as this page's presenter names its choices (the booking and edit pages' list names them otherwise).
     */
    @Override
    public void setAllowJoinUserType(ConfAllowJoinUserType allowJoinType) {
        int[] names = {R.string.preconfui_everyone, R.string.preconfui_enterprise_user, R.string.preconfui_invited_user};
        setText(R.id.preconfui_form_allow_join, getString(R.string.preconfui_allow_incoming_call) + ": "
                + getString(names[allowJoinType.ordinal()]));
    }

    /**
     * The attendees, a row each (name and account); tapping one removes it.
     */
    @Override
    public void updateAttendees(List<AttendeeBaseInfo> attendees) {
        attendeeRows(R.id.preconfui_create_attendees, attendees, index -> presenter.onDeleteAttendee(index));
    }

    @Override
    public void setMeetingIdAreaVisibility(int visibility) {
        show(R.id.preconfui_form_meeting_id, visibility);
    }

    @Override
    public void setInputPwdAreaVisibility(int visibility) {
        show(R.id.preconfui_form_vmr_pwd, visibility);
    }

    @Override
    public void setGuestPwdSettingAreaVisibility(int visibility) {
        show(R.id.preconfui_form_guest_pwd, visibility);
    }

    @Override
    public void showHelpDialog(String message, String button, int gravity, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }

    @Override
    public void showPwdSettingError(String message, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }
}
