package com.huawei.preconfui.view.activity;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.preconfui.R;
import com.huawei.preconfui.eventbus.JoinConfResultEvent;
import com.huawei.preconfui.manager.MeetingUtils;
import com.huawei.preconfui.utils.ActivityNavigator;
import com.huawei.preconfui.view.ScanJoinView;
import com.huawei.preconfui.view.dialog.base.callback.ActionCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page for joining a meeting by its ID (or a scanned code): the ID, the camera and microphone
 * switches (microphone on, camera off at first); Join is enabled for a valid meeting ID and joins
 * through the meeting part. The page closes once the meeting is joined; when the join fails (the meeting part
 * tells the user why) it stays, so that the ID can be corrected.
 */
public class JoinConfActivity extends BaseMvpActivity implements ScanJoinView {
    @Override
    public int bindLayout() {
        return R.layout.preconfui_activity_join_conf;
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.preconfui_page_title)).setText(R.string.preconfui_page_join_conf);
        EditText confId = findViewById(R.id.preconfui_join_id);
        confId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setJoinConfBtnEnable(MeetingUtils.isValidConfId(s.toString()));
            }
        });
        findViewById(R.id.preconfui_join_scan).setOnClickListener(v -> ActivityNavigator.openPage(this, "scanQrCode"));
        findViewById(R.id.preconfui_join_button).setOnClickListener(v -> {
            boolean camera = ((CompoundButton) findViewById(R.id.preconfui_join_camera)).isChecked();
            MeetingUtils.joinConf(confId.getText().toString(), "", camera,
                    ((CompoundButton) findViewById(R.id.preconfui_join_mic)).isChecked(), camera, null, null, null);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberJoinConfResult(JoinConfResultEvent result) {
        if (result.isSuccess()) {
            finish();
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        setConfIdText(getIntent().getStringExtra("confId"));
        setCameraSwitchChecked(false);
        setMicSwitchChecked(true);
    }

    @Override
    public void setConfIdText(String conferenceID) {
        ((EditText) findViewById(R.id.preconfui_join_id)).setText(conferenceID);
        setJoinConfBtnEnable(MeetingUtils.isValidConfId(conferenceID));
    }

    @Override
    public void setCameraSwitchChecked(boolean isChecked) {
        ((CompoundButton) findViewById(R.id.preconfui_join_camera)).setChecked(isChecked);
    }

    @Override
    public void setMicSwitchChecked(boolean isChecked) {
        ((CompoundButton) findViewById(R.id.preconfui_join_mic)).setChecked(isChecked);
    }

    @Override
    public void setJoinConfBtnEnable(boolean isEnable) {
        findViewById(R.id.preconfui_join_button).setEnabled(isEnable);
    }

    @Override
    public void showDialog(String title, ActionCallback callback) {
        AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(this).setTitle(title)
                .setPositiveButton(android.R.string.ok, (d, which) -> callback.onClick(dialog[0], dialog[0].getButton(which), which))
                .create();
        dialog[0].show();
    }

    @Override
    public void setScanBtnVisibility(int visibility) {
        findViewById(R.id.preconfui_join_scan).setVisibility(visibility);
    }
}
