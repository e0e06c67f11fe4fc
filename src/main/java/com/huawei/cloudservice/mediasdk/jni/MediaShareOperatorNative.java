package com.huawei.cloudservice.mediasdk.jni;

import android.view.SurfaceView;

/**
 * JNI bridge for screen sharing; shareApiHandle is the pointer from jniGetShareOperator. Call
 * jniReleaseShareView after jniSetupShareView.
 */
public class MediaShareOperatorNative {
    /**
     * 启动会议内屏幕共享
     */
    public native int jniStartShare(long shareApiHandle);

    /**
     * 启动会议内屏幕共享，可设置参数
     * @param param json参数
     * @return 是否成功
     */
    public native int jniStartShareV2(long shareApiHandle, String param);

    /**
     * 停止屏幕共享
     *
     * @return 是否成功
     */
    public native int jniStopShare(long shareApiHandle);

    /**
     * 设置共享流视频渲染view
     * @param view  需要渲染的view
     * @return 是否成功
     */
    public native int jniSetupShareView(long shareApiHandle, SurfaceView view, int leftPadding, int topPadding);

    /**
     * 释放共享流的渲染控件
     * @return 是否成功
     */
    public native int jniReleaseShareView(long shareApiHandle);

}
