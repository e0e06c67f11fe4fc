package com.huawei.preconfui.view.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.CreateConfPresenter;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MeetingIdType;
import com.huawei.preconfui.view.CreateConfView;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowItem;
import com.huawei.preconfui.view.popup.popupwindows.PopWindowListener;

import java.util.List;

/**
 * Starting a meeting now (extras subject, confType, isVideo): subject, media type and guest
 * password, created by CreateConfPresenter, which then joins it. The VMR, personal-ID and
 * participant areas have no views on this page, so those settings keep the presenter's defaults.
 */
public class CreateConfActivity extends BaseConfFormActivity implements CreateConfView {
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
        findViewById(R.id.preconfui_create_confirm).setVisibility(visible);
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
    public void setGuestPwd(String pwd) {
        guestPwd = pwd;
        if (findViewById(R.id.preconfui_create_guest_pwd) != null) {
            setText(R.id.preconfui_create_guest_pwd, pwd);
        }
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
    public String getPassword() {
        return ((TextView) findViewById(R.id.preconfui_create_guest_pwd)).getText().toString();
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
    public void showAddAttendeeTip() {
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
