package com.huawei.cloudservice.mediasdk.capability.api;

import androidx.annotation.IntDef;

/**
 * 音频操作接口，在会议中使用
 *
 */
public interface MediaAudioOperator {

    /**
     * 音频参数：音质
     */
    @IntDef(
            {
                    // This is the only set of values setAudioProfile accepts for audioQuality: 0
                    // is the default quality and 1 is level one. IntDef is checked only by static
                    // analysis, so a plain int outside the set still compiles and reaches the
                    // implementation. Without flag=true, the values are single choices and not
                    // bits to combine.
                    AudioQuality.AUDIO_QUALITY_LEVEL_DFT, AudioQuality.AUDIO_QUALITY_LEVEL_ONE
            })
    @interface AudioQuality {
        /**
         * 默认音频质量
         */
        int AUDIO_QUALITY_LEVEL_DFT = 0;

        /**
         * 音频质量等级一
         */
        int AUDIO_QUALITY_LEVEL_ONE = 1;
    }

    /**
     * This set constrains audioSceneMode in setAudioProfile: 0 is the conference scene and 1 is
     * the music scene. Its numbers overlap with AudioQuality, so passing the two arguments in the
     * wrong order gives no error at runtime. Use the named constants.
     */
    @IntDef(
            {
                    // Being nested in an interface, both annotation types and their constants are
                    // implicitly public and static. Implementers and callers can reference them as
                    // MediaAudioOperator.AudioSceneMode.AUDIO_SCENE_MUSICMODE without an instance.
                    // Adding a new mode means adding its constant both here and in this list.
                    AudioSceneMode.AUDIO_SCENE_CONFERENCEMODE, AudioSceneMode.AUDIO_SCENE_MUSICMODE
            })
    @interface AudioSceneMode {
        /**
         * 会议场景
         */
        int AUDIO_SCENE_CONFERENCEMODE = 0;

        /**
         * 音乐场景
         */
        int AUDIO_SCENE_MUSICMODE = 1;
    }

    /**
     * 开启/关闭外部音频设备
     *
     * @param enable 是否打开音频设备
     * @param sampleRate 采样率
     * @param channelsPerFrame 频道
     */
    void setExternalAudioSource(boolean enable, int sampleRate, int channelsPerFrame);

    /**
     * 推送外部音频数据
     *
     * @param data    The data of audio
     * @param captureTimestamp The timestamp of audio
     * @return 0 means the function works, or return failed
     */
    int pushExternalAudioFrame(byte[] data, long captureTimestamp);

    /**
     * 设置播放音量
     *
     * @param vol 调整音量
     * @return 0 means the function works, or return failed
     */
    int setPlaybackVolume(int vol);

    /**
     * 设置录音音量
     *
     * @param vol 录音音量
     * @return 0 means the function works, or return failed
     */
    int setRecordingVolume(int vol);

    /**
     * 调节混音音量
     *
     * @param vol 调节音量
     * @return 0 means the function works, or return failed
     */
    int adjustAudioMixingVolume(int vol);

    /**
     * Adjust the local playback signal volume of the audio mixing file.
     *
     * @param vol - The volume
     * @return 0 means the function works, or return failed
     */
    int adjustAudioMixingPlayoutVolume(int vol);

    /**
     * Adjust the publish volume of the audio mixing file.
     *
     * @param vol - The volume
     * @return 0 means the function works, or return failed
     */
    int adjustAudioMixingPublishVolume(int vol);

    /**
     * Start the audio mixing file playing on playing local, and decide locally whether it will be sent.
     *
     * @param index   - audio file
     * @param muteself - Whether to mute the audio mixing file
     * @param send - Whether to send to remote
     * @param repeat - Number of times to repeat the audio mixing file
     * @return 0 means the function works, or return failed
     */
    int startAudioMixing(String index, boolean muteself, boolean send, int repeat);

    /**
     * Start the audio mixing file playing on playing local, and decide locally whether it will be sent.
     *
     * @param index   - audio file
     * @param muteself - Whether to mute the audio mixing file
     * @param send - Whether to send to remote
     * @param repeat - Number of times to repeat the audio mixing file
     * @param start - Specifies the position (ms) for starting audio playback.
     * @return 0 means the function works, or return failed
     */
    int startAudioMixing(String index, boolean muteself, boolean send, int repeat, int start);

    /**
     * 停止播放混音文件
     *
     * @return 0 means the function works, or return failed
     */
    int stopAudioMixing();

    /**
     * 暂停播放混音文件
     *
     * @return 0 means the function works, or return failed
     */
    int pauseAudioMixing();

    /**
     * 恢复播放混音文件
     *
     * @return 0 means the function works, or return failed
     */
    int resumeAudioMixing();

    /**
     * Set the playback position of the audio file.
     *
     * @param position - Integer, with a unit of ms. It is used to set the playback position of the
     *             audio file.
     * @return 0 means the function works, or return failed
     */
    int setAudioMixingPosition(int position);

    /**
     * Get the play duration of audio file.
     *
     * @return the play duration
     */
    int getAudioMixingDuration();

    /**
     * Get the play position of the audio file.
     *
     * @return the play position
     */
    int getAudioMixingCurrentPosition();

    /**
     * 设置音频种类
     *
     * @param audioQuality 音频质量
     * @param audioSceneMode 场景类型
     * @return 0 means the function works, or return failed
     */
    int setAudioProfile(@AudioQuality int audioQuality, @AudioSceneMode int audioSceneMode);

    /**
     * Set the player of audio mixing needs to switch to earpiece or loudspeaker.
     *
     * @param enabled True indicates that the audio output is set at the speaker mode.
     * False indicates that the audio output is set at the earpiece mode.
     * @return 0 means the function works, or return failed
     */
    int setEnableSpeakerphone(boolean enabled);

    /**
     * Get the speaker enabled status.
     *
     * @return whether the speaker is enabled
     */
    boolean isSpeakerphoneEnabled();

    /**
     * Set the local audio sending state.
     *
     * @param enable -
     * - true：Stop sending the audio stream.
     * - false：Send the audio stream.
     * @return 0 means the function works, or return failed
     */
    int muteLocalAudioStream(boolean enable);

    /**
     * Set the meeting's audio state.
     *
     * @param enable Whether to enable local audio
     * @return 0 means the function works, or return failed
     */
    int enableLocalAudio(boolean enable);

    /**
     * Set the muting audio state of all remote users.
     *
     * @param enable -
     * - true：Mute all remote audio streams.
     * - false：Unmute all remote audio streams.
     * @return 0 means the function works, or return failed
     */
    int muteAllRemoteAudioStreams(boolean enable);

    /**
     * Set the default subscribe state of all remote users' audio.
     *
     * @param enabled Whether remote audio streams are muted by default
     * @return 0 means the function works, or return failed
     */
    int setDefaultMuteAllRemoteAudioStreams(boolean enabled);

    /**
     * Mute a specified remote user.
     *
     * @param uuid     - specified user's id.
     * @param mute    -
     * - true  mute audio of the specific user.
     * -false  not mute audio of the specific user.
     * @return 0 means the function works, or return failed
     */
    int muteRemoteAudioStream(String uuid, boolean mute);

    /**
     * Enable or disable the output of captured and playback audio frames.
     *
     * @param capture Whether to enable the output data of the collection:
     * - true： Enable capture audio output
     * - false： Disable capture audio output
     * @param playback Whether to enable playback data output:
     * - true： Enable mixed audio output
     * - false： Disable mixed audio output
     * @return 0 means the function works, or return failed
     */
    int setExternalAudioFrameOutputEnable(boolean capture, boolean playback);

    /**
     * Enable the audio volume indication.
     *
     * @param interval report interval
     * @param smooth smoothing factor
     * @param reportVad whether to report voice activity
     * @return 0 means the function works, or return failed
     */
    int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    /**
     * Enable or disable howling detection.
     *
     * @param enable Whether to enable howling detection
     * @return 0 means the function works, or return failed.
     */
    int enableHowlingDetect(boolean enable);

    /**
     * Send an SEI frame through an audio chain.
     *
     * @param seiMessage Contents to be sent in SEI.
     * @param sendRepeatCount The number of times the SEI is sent.
     * @return 0 means the function works, or return failed
     */
    int sendAudioSEIMsg(String seiMessage, int sendRepeatCount);

    /**
     * Play the audio effect file
     * @param soundID - Audio effect ID, the unique identifier of each audio file playing locally
     * @param path - File path
     * @param loopCount - Number of effects cycling playbacks
     * @param pitch - Pitch of effects playback
     * @param pan - Balance of effects playback
     * @param gain - Volume of effects playback
     * @param publish - Whether to push effects to the other end
     * @return - 0 means the function works, or return failed
     */
    int playEffect(int soundID, String path, int loopCount, double pitch, double pan, double gain, boolean publish);

    /**
     * Preload effects from file to memory
     * @param soundID - Effect ID, the unique identifier of each audio effect playing locally
     * @param path - File path
     * @return 0 means the function works, or return failed
     */
    int preloadEffect(int soundID, String path);

    /**
     * Unload the loaded effects file from memory
     * @param soundID - ID of the releasing effects
     * @return 0 means the function works, or return failed
     */
    int unloadEffect(int soundID);
}
