/*
 * Shows the far party's name and avatar, plus a hang-up button, during a point-to-point call. It
 * also switches its background between solid and half-transparent black depending on call type,
 * camera state and camera permission. setP2PConfPage stores the video flag, then fills the name,
 * the background and the avatar in that order. While attached to a window, the view listens to SDK
 * camera-state callbacks to recompute the background. For video calls it also asks the SDK to open
 * the camera one second after attachment.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.avatar.AvatarUtil;
import com.huawei.hwmcommonui.ui.drawable.CircleHeaderDefaultDrawable;
import com.huawei.hwmcommonui.utils.ViewUtil;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.P2PConfEvent;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.DeviceStatus;

import org.greenrobot.eventbus.EventBus;

public class P2PConf extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "P2PConf";
    /**
     * Delay in milliseconds, used both before opening the camera after attachment and before
     * refreshing the background once the camera reports on.
     */
    private static final long REFRESH_DELAY = 1000;

    private boolean isVideoConf;

    private View vContainer;
    private ImageView ivConfAvatar;
    private TextView tvConfName;
    private ImageView ivHangUp;
    private ViewGroup encryptionConfArea;


    /**
     * A camera-on event waits REFRESH_DELAY before the background is recomputed; any other status
     * refreshes with no delay. The callback is registered on attach and removed on detach.
     */
    private ConfDeviceNotifyCallback confDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onCameraStateChanged(DeviceStatus status) {
            HCLog.info(TAG, " onCameraStateChanged status : " + status);
            postDelayed(() -> {
                refreshP2PConfBg();
            }, status == DeviceStatus.DEVICE_ON ? REFRESH_DELAY : 0);
        }
    };

    public P2PConf(Context context) {
        super(context);
        init(context);
    }

    public P2PConf(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public P2PConf(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public P2PConf(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching to the root and then added explicitly. The inflated root also
        // gets this click listener, but onClick acts only on the hang-up id.
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_p2p_conf_layout, this, false);
        view.setOnClickListener(this);
        this.addView(view);

        vContainer = findViewById(R.id.hwmconf_p2p_conf_container);
        ivConfAvatar = (ImageView) findViewById(R.id.hwmconf_p2p_conf_avatar);
        tvConfName = (TextView) findViewById(R.id.hwmconf_conf_p2p_conf_name);
        ivHangUp = (ImageView) findViewById(R.id.hwmconf_conf_p2p_conf_hang_up);
        encryptionConfArea = (ViewGroup) findViewById(R.id.conf_encryption_area);

        if (ivHangUp != null) {
            ivHangUp.setOnClickListener(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(confDeviceNotifyCallback);
        // add open camera scene
        if (isVideoConf) {
            postDelayed(() -> {
                // The current activity is checked after the delay, so a page that is no longer
                // alive by then does not open the camera.
                Activity curHcActivity = HCActivityManager.getInstance().getCurActivity();
                boolean isSurvive = HCActivityManager.getInstance().isActivitySurviving(curHcActivity);
                HCLog.info(TAG, " onAttachedToWindow isActivitySurviving : " + isSurvive);
                if (isSurvive && PermissionUtil.hasCamPermission()) {
                    NativeSDK.getDeviceMgrApi().openCamera(true);
                }
            }, REFRESH_DELAY);
        }
        // The encryption badge is re-evaluated on every attach from the global encrypt-call
        // setting.
        encryptionConfArea.setVisibility(ConfUIConfig.getInstance().isEncryptCall() ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hwmconf_conf_p2p_conf_hang_up) {
            // A tap before the conference reports connected posts no hang-up event and is only
            // logged.
            if (NativeSDK.getConfStateApi().getConfIsConnected()) {
                EventBus.getDefault().post(P2PConfEvent.TYPE_HANG_UP);
            } else {
                HCLog.info(TAG, " clicked hangup too fast ");
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(confDeviceNotifyCallback);
    }

    private void initP2PConfAvatar(String name) {
        // An empty or null name leaves whatever avatar is already shown.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        CircleHeaderDefaultDrawable circleDrawable =
                new CircleHeaderDefaultDrawable(getContext(), AvatarUtil.getDisplayText(name, ""), name);
        ivConfAvatar.setImageDrawable(circleDrawable);
    }

    private void refreshP2PConfBg() {
        if (vContainer != null) {
            DeviceStatus cameraState = NativeSDK.getDeviceMgrApi().getCameraState();
            boolean hasPermission = PermissionUtil.hasPermission("CAMERA_PERMISSION");
            HCLog.info(TAG, " setP2PConfIsVideo isVideoConf : " + isVideoConf + " , cameraState : " + cameraState
                    + " , hasCameraPermission : " + hasPermission);
            // Half-transparent black is chosen only when all three conditions hold. For example, a
            // video call with the camera DEVICE_ON and permission granted gets black_50. An audio
            // call with the camera on, or a video call without permission, gets solid black.
            vContainer.setBackgroundResource(isVideoConf && cameraState == DeviceStatus.DEVICE_ON && hasPermission
                ? R.color.hwmconf_black_50 : R.color.hwmconf_black);
        }
    }

    private void setP2PConfName(String name) {
        if (tvConfName != null && !TextUtils.isEmpty(name)) {
            tvConfName.setText(name);
            ViewUtil.bindText(tvConfName, name);
            // Draws an initials avatar from the name; a bitmap set afterwards replaces it.
            initP2PConfAvatar(name);
        }
    }

    public void setP2PConfAvatar(Bitmap avatar) {
        // A null bitmap is ignored, so the initials drawable stays visible.
        if (avatar != null && ivConfAvatar != null) {
            ivConfAvatar.setImageBitmap(avatar);
        }
    }

    public void setP2PConfPage(Bitmap avatar, String name, boolean isVideo) {
        HCLog.info(TAG, " setP2PConfPage avatar : " + avatar + " , name : " + StringUtil.formatString(name)
            + " , isVideo : " + isVideo);
        isVideoConf = isVideo;
        setP2PConfName(name);
        refreshP2PConfBg();
        // The avatar is set last so that a real bitmap takes precedence over the initials drawn by
        // setP2PConfName.
        setP2PConfAvatar(avatar);
    }
}
