package com.huawei.preconfui.view.activity;

import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.bookconf.ConfSignInPresenter;
import com.huawei.preconfui.model.ConfMediaType;
import com.huawei.preconfui.model.MyInfoModel;
import com.huawei.preconfui.utils.TimeFormatUtils;
import com.huawei.preconfui.view.MyInfoView;

/**
 * Self sign-in page, opened by the sign-in QR code (ui://welink.conference/signInConf): shows the
 * meeting and the user, and the result of the sign-in that ConfSignInPresenter sends.
 */
public class ConfSignInActivity extends BaseMvpActivity implements MyInfoView {
    private ConfSignInPresenter presenter;

    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_sign_in;
    }

    @Override
    public void setPresenter() {
        presenter = new ConfSignInPresenter(this);
    }

    @Override
    public void initData() {
        presenter.initDataWithIntent(getIntent());
    }

    private void setText(int id, CharSequence text) {
        runOnUiThread(() -> ((TextView) findViewById(id)).setText(text));
    }

    @Override
    public void showTimeRange(long startTime, long endTime) {
        setConfTime(startTime, endTime);
    }

    @Override
    public void setConfSubject(String subject) {
        setText(R.id.preconfui_sign_subject, subject);
    }

    @Override
    public void showMyInfo(MyInfoModel myInfo) {
        setMyInfoText(myInfo.getName() + " (" + myInfo.getAccount() + ")");
    }

    @Override
    public void setMediaType(ConfMediaType mediaType) {
        setConfMediaType(mediaType);
    }

    @Override
    public void setMyInfoText(String value) {
        setText(R.id.preconfui_sign_my_info, value);
    }

    @Override
    public void setSwitchState(boolean isChecked, String title) {
    }

    @Override
    public void setDeptName(String deptName) {
        setText(R.id.preconfui_sign_dept, deptName == null ? "" : deptName);
    }

    @Override
    public void setConfTime(long startTime, long endTime) {
        setText(R.id.preconfui_sign_time, TimeFormatUtils.formatTime(startTime, "yyyy-MM-dd HH:mm") + " - "
                + TimeFormatUtils.formatTime(endTime, "HH:mm"));
    }

    @Override
    public void setConfMediaType(ConfMediaType mediaType) {
        int text = mediaType == ConfMediaType.CONF_MEDIA_AUDIO ? R.string.preconfui_type_audio
                : mediaType == ConfMediaType.CONF_MEDIA_OFFLINE ? R.string.preconfui_type_offline
                : R.string.preconfui_type_video;
        setText(R.id.preconfui_sign_media, getString(text));
    }

    @Override
    public void showSignInResult(boolean success, String desc) {
        setText(R.id.preconfui_sign_result, success ? desc : getString(R.string.preconfui_conf_sign_in_fail));
    }
}
