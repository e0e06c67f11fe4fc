package com.huawei.cloudservice.mediasdk.capability.api;

import android.view.SurfaceView;

import com.huawei.cloudservice.mediasdk.capability.entry.HwBeautyOptions;
import com.huawei.cloudservice.mediasdk.capability.entry.HwBgBlurOptions;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;

/**
 * Video of the current meeting: the local camera and its effects, remote video views and streams.
 */
public interface MediaVideoOperator {
    SurfaceView createLocalRendererView();

    SurfaceView createRendererView();

    int setupLocalVideo(HwVideoCanvas canvas);

    int setupRemoteVideo(String userId, HwVideoCanvas canvas);

    int releaseLocalVideo();

    int releaseRemoteVideo(String userId);

    int enableLocalVideo(boolean enabled);

    int muteLocalVideoStream(boolean muted);

    int muteRemoteVideoStream(String userId, boolean muted);

    int muteAllRemoteVideoStreams(boolean muted);

    int setRemoteRenderMode(String userId, int renderMode);

    int setRemoteVideoStreamType(String userId, int streamType);

    int switchCamera();

    int setBeautyEffectOptions(boolean enabled, HwBeautyOptions options);

    int setBgBlurOptions(boolean enabled, HwBgBlurOptions options);

    int setBackgroundReplace(boolean enabled, String picturePath);

    int setLayoutDirect(int orientationMode);

    boolean setVideoPaddingImage(String picturePath, int mode);

    /**
     * The shared screen's rotation (Surface.ROTATION_*) and size in pixels, for an external screen share.
     */
    int setExternalScreenRotationAndSize(int rotation, int width, int height);
}
