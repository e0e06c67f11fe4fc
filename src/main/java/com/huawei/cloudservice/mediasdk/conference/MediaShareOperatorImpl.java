package com.huawei.cloudservice.mediasdk.conference;

import android.content.Intent;
import android.view.SurfaceView;

import com.huawei.cloudservice.mediasdk.capability.api.AbstractFloatingView;
import com.huawei.cloudservice.mediasdk.capability.api.MediaShareOperator;
import com.huawei.cloudservice.mediasdk.capability.bean.ShareInfo;
import com.huawei.cloudservice.mediasdk.capability.entry.HwShareConfig;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediasdk.common.MediaDataWrapper;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;

/**
 * Screen sharing: the user's share state goes to the engine; the share view is a plain surface.
 */
class MediaShareOperatorImpl implements MediaShareOperator {
    private static final int ERR_INVALID = -1;

    private static final int SHARE_ON = 1;

    private static final int SHARE_OFF = 0;

    private HwVideoCanvas shareCanvas;

    private HwShareConfig shareConfig;

    private boolean autoToHome;

    private boolean autoToApp;

    private boolean remoteShareMuted;

    @Override
    public int startShare() {
        return setSharing(true);
    }

    @Override
    public int startShare(Intent projectPermissionIntent) {
        return projectPermissionIntent == null ? ERR_INVALID : setSharing(true);
    }

    @Override
    public int startShare(Intent projectPermissionIntent, Class<? extends AbstractFloatingView> floatingViewClass) {
        return startShare(projectPermissionIntent);
    }

    @Override
    public int startShare(ShareInfo info) {
        return info == null ? ERR_INVALID : setSharing(true);
    }

    @Override
    public int stopShare(boolean stopInSendingState) {
        return setSharing(false);
    }

    @Override
    public int stopShare() {
        return setSharing(false);
    }

    @Override
    public void enableAutoToHome(boolean enable) {
        autoToHome = enable;
    }

    @Override
    public void enableAutoToApp(boolean enable) {
        autoToApp = enable;
    }

    @Override
    public int muteRemoteShareStream(boolean action) {
        remoteShareMuted = action;
        return 0;
    }

    @Override
    public SurfaceView createShareView() {
        return new SurfaceView(MediaDataWrapper.getInstance().getContext());
    }

    @Override
    public int setupShareView(HwVideoCanvas canvas) {
        shareCanvas = canvas;
        return 0;
    }

    @Override
    public int releaseShareView() {
        if (shareCanvas == null) {
            return ERR_INVALID;
        }
        shareCanvas = null;
        return 0;
    }

    @Override
    public int setShareParam(HwShareConfig shareConfig) {
        this.shareConfig = shareConfig;
        return 0;
    }

    @Override
    public int runOnShareProcess(int w, int h, String params) {
        return w > 0 && h > 0 ? 0 : ERR_INVALID;
    }

    private int setSharing(boolean sharing) {
        MediaSdkEngine engine = MediaSdkEngine.getInstance();
        engine.setUserProperty(null, "screenShare", sharing, false);
        return engine.setUserProperty(null, "shareState", sharing ? SHARE_ON : SHARE_OFF, false);
    }
}
