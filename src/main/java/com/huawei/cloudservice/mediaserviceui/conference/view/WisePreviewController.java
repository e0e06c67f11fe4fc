package com.huawei.cloudservice.mediaserviceui.conference.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.business.permission.PermissionHelper;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.utils.ToastUtil;

/**
 * The preview before joining a media service meeting by its id: the subject, the id, the microphone and camera
 * switches (usable once the permissions are granted) and the Join button, which joins with the switches' choice.
 */
public class WisePreviewController extends FrameLayout {
    private final Activity activity;

    private final TextView subjectView;

    private final TextView idView;

    private final CompoundButton micSwitch;

    private final CompoundButton cameraSwitch;

    private String confId;

    private String password;

    private boolean joinById;

    private boolean joining;

    public WisePreviewController(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.uconf_wise_preview, this, true);
        subjectView = findViewById(R.id.uconf_preview_subject);
        idView = findViewById(R.id.uconf_preview_id);
        micSwitch = findViewById(R.id.uconf_preview_mic);
        cameraSwitch = findViewById(R.id.uconf_preview_camera);
        micSwitch.setEnabled(false);
        cameraSwitch.setEnabled(false);
        if (PermissionHelper.hasPermissions(activity)) {
            handlePermissionGranted();
        }
        findViewById(R.id.uconf_preview_join).setOnClickListener(v -> join());
    }

    /**
     * The meeting to join: its id (or code), its password, whether it is joined by id, and its subject.
     */
    public void initConfInfo(String confId, String password, boolean joinById, String subject) {
        this.confId = confId;
        this.password = password;
        this.joinById = joinById;
        subjectView.setText(subject);
        idView.setText(activity.getString(R.string.uconf_preview_meeting_id, confId == null ? "" : confId));
    }

    public void updatePassword(String password) {
        this.password = password;
    }

    public boolean isJoinById() {
        return joinById;
    }

    /**
     * The camera and microphone may be used: their switches can be turned on (the microphone is on at first).
     */
    public void handlePermissionGranted() {
        micSwitch.setEnabled(true);
        cameraSwitch.setEnabled(true);
        micSwitch.setChecked(true);
    }

    /**
     * Without the permissions the user joins muted and without video.
     */
    public void handlePermissionDenied() {
        micSwitch.setChecked(false);
        cameraSwitch.setChecked(false);
        micSwitch.setEnabled(false);
        cameraSwitch.setEnabled(false);
        ToastUtil.show(activity, R.string.uconf_preview_permission_denied);
    }

    /**
     * Joins the meeting; the preview closes once the join goes on in the meeting screen.
     */
    private void join() {
        if (joining || TextUtils.isEmpty(confId)) {
            return;
        }
        joining = true;
        // joinConf hands its fourth and fifth values on to ConferenceLauncher as camera on and mic on.
        ConfJoinManager.getInstance().joinConf(activity, confId, password, cameraSwitch.isChecked(),
            micSwitch.isChecked(), true, null, (resultCode, info) -> {
                joining = false;
                if (resultCode == 0) {
                    activity.finish();
                }
            });
    }
}
