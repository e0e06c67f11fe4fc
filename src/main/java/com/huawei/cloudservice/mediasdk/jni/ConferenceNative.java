package com.huawei.cloudservice.mediasdk.jni;

import com.huawei.cloudservice.mediasdk.jni.callback.JniConferenceListener;
import com.huawei.cloudservice.mediasdk.jni.callback.JniConferenceMediaListener;

/**
 * JNI bridge for one conference; every method takes the native conference handle first, and the
 * native library must be loaded before any call or an UnsatisfiedLinkError is thrown.
 */
public class ConferenceNative {
    /**
     * 加入会议
     *
     * @param conferenceCode 会议Id
     * @param userId         用户id
     * @return  是否成功
     */
    public native int jniJoin(long conferenceInstance, String conferenceCode, String userId);

    /**
     * 离开会议
     *
     * @param leaveOrEnd true：离开会议；false：结束会议
     * @return  是否成功
     */
    public native int jniLeave(long conferenceInstance, boolean leaveOrEnd);


    /**
     * 获取语音操作接口
     * @return 语音接口的指针
     */
    public native long jniGetAudioOperator(long conferenceInstance);

    /**
     * 获取视频操作接口
     * @return 视频接口的指针
     */
    public native long jniGetVideoOperator(long conferenceInstance);

    /**
     * 获取共享的操作接口
     * @return 共享接口的指针
     */
    public native long jniGetShareOperator(long conferenceInstance);

    /**
     * 获取与会者操作接口
     * @return 与会者接口的指针
     */
    public native long jniGetUserOperator(long conferenceInstance);

    /**
     * 获取主席操作接口
     * @return 主席接口的指针
     */
    public native long jniGetConfController(long conferenceInstance);

    /**
     * Like the other getters, returns a native pointer as long rather than a Java object; the
     * caller passes it on as a handle.
     */
    public native long jniGetWhiteBoardApi(long conferenceInstance);

    /**
     * 获取会议状态
     *
     * @return 会议状态
     */
    public native String jniGetConferenceStatus(long conferenceInstance);

    /**
     *注册会议监听
     * @param conferenceCallback 会议回调Class
     * @return 会议监听
     */
    public native long jniRegisterListener(long conferenceInstance, JniConferenceListener conferenceCallback);

    /**
     * 注册音视频等监听
     * @param listener 会议回调Class
     * @return 音视频等监听
     */
    public native long jniRegisterMediaListener(long conferenceInstance, JniConferenceMediaListener listener);

}
