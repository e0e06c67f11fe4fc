package com.huawei.preconfui.view.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.CreateConfPresenter;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.model.VmrInfo;
import com.huawei.preconfui.view.CreateConfView;
import com.huawei.preconfui.view.component.vmr.VmrSelector;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.List;

/**
 * Starting a meeting now (extras subject, confType, isVideo): subject, media type and guest
 * password, created by CreateConfPresenter, which then joins it. The VMR, personal-ID and
 * participant areas have no views on this page, so those settings keep the presenter's defaults.
 */
public class CreateConfActivity extends BaseMvpActivity implements CreateConfView {
    private CreateConfPresenter presenter;

    /**
     * The guest password the presenter sets before the page has its views.
     */
    private String guestPwd = "";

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
        setText(R.id.preconfui_create_guest_pwd, guestPwd);
    }

    @Override
    public void initData() {
        presenter.initCreateConfView(getIntent());
        ((CheckBox) findViewById(R.id.preconfui_create_guest_pwd_switch)).setOnCheckedChangeListener(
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

    private void setText(int id, CharSequence text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void showItems(List<PopWindowItem> items, String title, PopWindowListener listener) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getItemName();
        }
        new AlertDialog.Builder(this).setTitle(title).setItems(names,
                (d, which) -> listener.onItemClick(items.get(which), which)).show();
    }

    @Override
    public void setVmrSwitchChecked(boolean isChecked) {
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
    public void setVmrVisibility(int visibility) {
    }

    @Override
    public void setCreateConfPageVisibility(int visible) {
        findViewById(R.id.preconfui_create_confirm).setVisibility(visible);
    }

    @Override
    public void setEnableWaitingRoomAreaVisibility(int visible) {
    }

    @Override
    public void setGuestPwdSettingAreaVisibility(int visible) {
    }

    @Override
    public void setInputPwdAreaVisibility(int visible) {
    }

    @Override
    public void setMeetingIdAreaVisibility(int visibility) {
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
    public void setPersonalPwd(String pwd) {
    }

    @Override
    public void setVmrPwd(String pwd) {
    }

    @Override
    public void setGuestPwd(String pwd) {
        guestPwd = pwd;
        if (findViewById(R.id.preconfui_create_guest_pwd) != null) {
            setText(R.id.preconfui_create_guest_pwd, pwd);
        }
    }

    @Override
    public void setLocationText(String location) {
    }

    @Override
    public void setLocationVisibility(int visibility) {
    }

    @Override
    public void setPwdVisibility(int visibility) {
    }

    @Override
    public void setMeetingId(String text) {
    }

    @Override
    public void setPwdText(String password) {
    }

    @Override
    public void setIsOpenPwdState(boolean isOpenPwdState) {
    }

    @Override
    public boolean getIsOpenPwdState() {
        return false;
    }

    @Override
    public void setOpenPwdSwitchChecked(boolean isChecked) {
    }

    @Override
    public void setConfPwdSettingVisibility(int visibility) {
    }

    @Override
    public void setConfPwdSwitchAreaVisibility(int visibility) {
        findViewById(R.id.preconfui_create_guest_pwd_switch).setVisibility(visibility);
    }

    @Override
    public void setConfPwdSwitchChecked(boolean isChecked) {
        ((CheckBox) findViewById(R.id.preconfui_create_guest_pwd_switch)).setChecked(isChecked);
        findViewById(R.id.preconfui_create_guest_pwd).setVisibility(isChecked ? View.VISIBLE : View.GONE);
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
    public void setMeetingIdAndType(String text, MeetingIdType meetingIdType) {
    }

    @Override
    public void showVmrSelector(List<VmrInfo> vmrInfoList, int minDate, int startYear, VmrSelector.VmrSelectListener listener) {
    }

    @Override
    public String getPassword() {
        return ((TextView) findViewById(R.id.preconfui_create_guest_pwd)).getText().toString();
    }

    @Override
    public void setVmrTagVisibility(int visibility) {
    }

    @Override
    public void showTipsDialog(String tips) {
        showConfirmDialog(tips, (d, b, w) -> d.dismiss());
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
    public void setConfIdText(String text) {
    }

    @Override
    public void setConfType(ConfMediaType type) {
        setText(R.id.preconfui_create_type, getString(type == ConfMediaType.CONF_MEDIA_AUDIO
                ? R.string.preconfui_type_audio : R.string.preconfui_type_video));
    }

    @Override
    public void setMeetingIdInfo(String name, int maxParties, String confId) {
    }

    @Override
    public void setParticipantNumberAreaVisibility(int visibility) {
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
    public void setPwdSettingMeetingId(String confId, MeetingIdType type) {
    }

    @Override
    public void setUseVmrResourceChecked(boolean checked) {
    }

    @Override
    public void setVmrFixedIdSwitchAreaVisibility(int visibility) {
    }

    @Override
    public void setVmrResourceAreaVisibility(int visibility) {
    }

    @Override
    public void setVmrResourceText(String text) {
    }

    @Override
    public void showAddAttendeeTip() {
    }

    @Override
    public void showHelpDialog(String message, String button, int gravity, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }

    @Override
    public void showMeetingIdSelector(List<VmrInfo> vmrs, int selected, int type, VmrSelector.VmrSelectListener listener) {
    }

    @Override
    public void showPwdSettingError(String message, ActionCallback confirm) {
        showConfirmDialog(message, confirm);
    }
}
