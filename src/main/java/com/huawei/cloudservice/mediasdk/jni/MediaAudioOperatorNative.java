package com.huawei.cloudservice.mediasdk.jni;

/**
 * JNI bridge for audio; audioApiHandler is the pointer from jniGetAudioOperator and is passed to
 * every call. Volume ranges differ: playback and recording take 0 to 100, signal adjustment takes
 * 0 to 400. Scenario values are 0, 1, 3 and 4, with no 2. Most methods return an int result, while
 * jniIsSpeakerphoneEnabled returns a boolean.
 */
public class MediaAudioOperatorNative {
    /**
     * 开启/关闭本地音频流
     * @param enabled “true，开启；“false”，关闭
     * @return 是否成功
     */
    public native int jniEnableLocalAudio(long audioApiHandler, boolean enabled);

    /**
     * 关闭/恢复本地音频采集功能
     * @param muted “true，禁麦；“false”，恢复采集
     * @return 是否成功
     */
    public native int jniMuteLocalAudioStream(long audioApiHandler, boolean muted);

    /**
     * 开关扬声器
     *
     * @param enableSpeakerphone true:开扬声器，false：关扬声器
     * @return 是否成功
     */
    public native int jniSetEnableSpeakerphone(long audioApiHandler, boolean enableSpeakerphone);

    /**
     * 扬声器是否打开
     *
     * @return  是否成功
     */
    public native boolean jniIsSpeakerphoneEnabled(long audioApiHandler);

    /**
     * 设置音频编码参数
     *
     * @param profile 编码参数
     * @param scenario 使用场景 Multimedia = 0, Meeting = 1, Livebroadcasting = 3, Chatroom = 4
     * @return  是否成功
     */
    public native int jniSetAudioProfile(long audioApiHandler, int profile, int scenario);

    /**
     * 调节本地播放音量
     * @param volume 播放音量（取值范围: 0~100）
     * @return 是否成功
     */
    public native int jniSetPlaybackVolume(long audioApiHandler, int volume);

    /**
     * 设置本地录制音量
     * @param volume 录制音量（取值范围: 0~100）
     * @return 是否成功
     */
    public native int jniSetRecordingVolume(long audioApiHandler, int volume);

    /**
     * 调节麦克风采集的声音信号音量
     * @param volume 采集音量（取值范围: 0~400）
     * @return 是否成功
     */
    public native int jniAdjustRecordingSignalVolume(long audioApiHandler, int volume);

    /**
     * 发送外部音频数据
     * @param audioFrameBuffer 音频数据内容
     * @param timestamp 时间戳
     * @return 是否成功
     */
    public native int jniPushExternalAudioFrame(long audioApiHandler, byte[] audioFrameBuffer, long timestamp);
    /**
     *启用说话者音频属性提示，此接口可设置说话者说话时，是否启用说话者音频属性提示
     * @param interval 返回UpdateMediaWatchNotify间隔（毫秒）
     * @param smooth 平滑系数（提供4个级别供选择，默认值为3，值越大，语音音量越平滑稳定）
     * @param vad 语音后处理 （true表示识别并且只有当本地用户说话时，上报的音量才是纯人声音量，其余情况音量均为0，默认值为false）。
     * @return 是否成功
     */
    public native int jniEnableAudioVolumeIndication(long audioApiHandler, int interval, int smooth, boolean vad);

    /**
     * 暂停指定的远端音频流
     * @param memberId 用户 id
     * @param muted true：暂停 id 指定用户的音频，微会议默认是true，不需要调用本接口暂停音频false：恢复 id 指定用户的音频
     * @return 是否成功
     */
    public native int jniMuteRemoteAudioStream(long audioApiHandler, String memberId, boolean muted);

    /**
     * 停接收所有远端音频流
     * @param muted true：停止所有远端音频流false：接收所有远端音频流
     * @return 是否成功
    */
    public native int jniMuteAllRemoteAudioStreams(long audioApiHandler, boolean muted);
}
