package com.huawei.cloudservice.mediasdk.conference;

import android.view.SurfaceView;

import com.huawei.cloudservice.mediasdk.capability.api.MediaVideoOperator;
import com.huawei.cloudservice.mediasdk.capability.entry.HwBeautyOptions;
import com.huawei.cloudservice.mediasdk.capability.entry.HwBgBlurOptions;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediasdk.common.MediaDataWrapper;
import com.huawei.cloudservice.mediasdk.jni.MediaSdkEngine;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The meeting's video: the user's camera goes to the engine as the user's camera state; views are plain surfaces
 * (no frames are rendered on this machine).
 */
class MediaVideoOperatorImpl implements MediaVideoOperator {
    private static final int ERR_INVALID = -1;

    private final Map<String, HwVideoCanvas> remoteCanvases = new HashMap<>();

    private final Set<String> mutedRemote = new HashSet<>();

    private HwVideoCanvas localCanvas;

    private boolean frontCamera = true;

    private boolean allRemoteMuted;

    private int orientationMode;

    private final int[] externalScreen = new int[3];

    @Override
    public SurfaceView createLocalRendererView() {
        return new SurfaceView(MediaDataWrapper.getInstance().getContext());
    }

    @Override
    public SurfaceView createRendererView() {
        return new SurfaceView(MediaDataWrapper.getInstance().getContext());
    }

    @Override
    public int setupLocalVideo(HwVideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    @Override
    public int setupRemoteVideo(String userId, HwVideoCanvas canvas) {
        if (userId == null) {
            return ERR_INVALID;
        }
        remoteCanvases.put(userId, canvas);
        return 0;
    }

    @Override
    public int releaseLocalVideo() {
        localCanvas = null;
        return 0;
    }

    @Override
    public int releaseRemoteVideo(String userId) {
        return remoteCanvases.remove(userId) == null ? ERR_INVALID : 0;
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        return MediaSdkEngine.getInstance().setUserProperty(null, "enableCamera", enabled, false);
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        return MediaSdkEngine.getInstance().setUserProperty(null, "enableCamera", !muted, false);
    }

    @Override
    public int muteRemoteVideoStream(String userId, boolean muted) {
        if (muted) {
            mutedRemote.add(userId);
        } else {
            mutedRemote.remove(userId);
        }
        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        allRemoteMuted = muted;
        return 0;
    }

    @Override
    public int setRemoteRenderMode(String userId, int renderMode) {
        HwVideoCanvas canvas = remoteCanvases.get(userId);
        if (canvas == null) {
            return ERR_INVALID;
        }
        canvas.setRenderMode(renderMode);
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(String userId, int streamType) {
        return remoteCanvases.containsKey(userId) ? 0 : ERR_INVALID;
    }

    @Override
    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    @Override
    public int setBeautyEffectOptions(boolean enabled, HwBeautyOptions options) {
        return enabled && options == null ? ERR_INVALID : 0;
    }

    @Override
    public int setBgBlurOptions(boolean enabled, HwBgBlurOptions options) {
        return enabled && options == null ? ERR_INVALID : 0;
    }

    @Override
    public int setBackgroundReplace(boolean enabled, String picturePath) {
        return enabled && (picturePath == null || !new File(picturePath).isFile()) ? ERR_INVALID : 0;
    }

    private String paddingImage;

    @Override
    public int setLayoutDirect(int orientationMode) {
        this.orientationMode = orientationMode;
        return 0;
    }

    @Override
    public int setExternalScreenRotationAndSize(int rotation, int width, int height) {
        if (width <= 0 || height <= 0) {
            return ERR_INVALID;
        }
        externalScreen[0] = rotation;
        externalScreen[1] = width;
        externalScreen[2] = height;
        return 0;
    }

    /**
     * The picture sent in place of a paused video; it must be a file.
     */
    @Override
    public boolean setVideoPaddingImage(String picturePath, int mode) {
        if (picturePath == null || !new File(picturePath).isFile()) {
            return false;
        }
        paddingImage = picturePath;
        return true;
    }
}
