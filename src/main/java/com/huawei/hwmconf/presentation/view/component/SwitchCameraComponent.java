/*
 * A LinearLayout widget holding a camera-switch button that flips the device camera on tap and
 * hides itself when switching is not possible. Every setVisibility call re-checks
 * isSwitchCameraShow against live NativeSDK state (meeting media type, camera list and state, join
 * status and role) and app configuration, so a request for VISIBLE can still end in GONE. A tap
 * records a UI event and calls switchCamera. When the customized orientation is fixed, it also
 * resets the camera orientation to 0.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmchat.util.CameraOrientation;
import com.huawei.hwmconf.presentation.CommonUiConfig;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.annotation.Throttle;
import com.huawei.hwmfoundation.hook.annotation.TimeConsume;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.CameraDetailInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.List;

public class SwitchCameraComponent extends LinearLayout implements View.OnClickListener {
    private static final String TAG = SwitchCameraComponent.class.getSimpleName();

    private View switchCameraView;

    public SwitchCameraComponent(Context context) {
        super(context);
        init(context);
    }

    public SwitchCameraComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwitchCameraComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.hwmconf_component_switch_camera_layout, this, true);
        switchCameraView = findViewById(R.id.hwmconf_switch_camera_component_wrapper);
        switchCameraView.setOnClickListener(this);
    }

    /**
     * Returns false at the first rule that fails, in this order: an audio meeting where the camera
     * is not allowed, low video bandwidth or no cameras, a camera that is not on, a configured
     * external frame push strategy, and the waiting room or audience role. A null meeting info
     * counts as a video meeting, and a null camera list counts as zero cameras.
     */
    private boolean isSwitchCameraShow(){
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideoConf = true;
        if (info != null && info.getMediaType() != ConfMediaType.CONF_MEDIA_VIDEO) {
            isVideoConf = false;
        }

        List<CameraDetailInfo> cameraDetailInfoList = NativeSDK.getDeviceMgrApi().getCameraDevices();
        int cameraCount = cameraDetailInfoList != null ? cameraDetailInfoList.size() : 0;

        JoinStatusType joinStatus = NativeSDK.getConfStateApi().getJoinStatus();
        boolean isWaitingRoom = JoinStatusType.JOIN_STATUS_WAITINGROOM == joinStatus || JoinStatusType.JOIN_STATUS_GUEST_WAITING_BEFORE_CONF == joinStatus;

        if (!isVideoConf && !ChatPermissionSdkWrapper.getInstance().isCameraAvailableInAudioConf()) {
            return false;
        }

        if (ConfUIConfig.getInstance().isLowVideoBw() || cameraCount == 0) {
            return false;
        }

        if (NativeSDK.getDeviceMgrApi().getCameraState() != DeviceStatus.DEVICE_ON) {
            return false;
        }

        // Any non-null push strategy hides the button, whatever its value.
        if (HWMBizSdk.getBizSdkConfig() != null && HWMBizSdk.getBizSdkConfig().getPushExternalFrameStrategy() != null) {
            return false;
        }

        if (isWaitingRoom || NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE) {
            return false;
        }

        return true;
    }

    @Override
    @Throttle
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.hwmconf_switch_camera_component_wrapper) {
            // The click is recorded before the switch, so the event is logged even if switchCamera
            // throws.
            Foundation.getUTHandle().addUTUiUserClick("InMeeting","video_swap", null);
            NativeSDK.getDeviceMgrApi().switchCamera();
            if (CommonUiConfig.getInstance().isCustomizedOrientFixed()) {
                CameraOrientation.setCameraOrientation(0);
            }
        }
    }

    @Override
    @TimeConsume(limit = 100)
    public void setVisibility(int visibility) {
        // The check runs on each call, so the result reflects SDK state at that moment. The widget
        // does not update itself when that state changes later.
        if (isSwitchCameraShow()) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(GONE);
        }
    }
}
