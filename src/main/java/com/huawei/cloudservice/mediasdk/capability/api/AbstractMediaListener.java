package com.huawei.cloudservice.mediasdk.capability.api;

import com.huawei.cloudservice.mediasdk.annotations.WrapperClass;
import com.huawei.cloudservice.mediasdk.capability.bean.HwVideoFrame;
import com.huawei.cloudservice.mediasdk.capability.entry.HwAudioVolumeInfo;
import com.huawei.cloudservice.mediasdk.capability.entry.HwLocalAudioStats;
import com.huawei.cloudservice.mediasdk.capability.entry.HwLocalVideoStats;
import com.huawei.cloudservice.mediasdk.capability.entry.HwRemoteAudioStats;
import com.huawei.cloudservice.mediasdk.capability.entry.HwRemoteStreamStatus;
import com.huawei.cloudservice.mediasdk.capability.entry.HwRemoteVideoStats;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Abstract listener of remote audio/video status, each meeting site has an independent listener
 *
 */
@WrapperClass(10)
@SuppressWarnings("all")
public abstract class AbstractMediaListener {
    /**
     * Listener callback when a recorded audio frame is received
     */
    public boolean onRecordAudioFrame(int type, int sampleRate, int nChannels, int bytesPerSample, int samples,
                                      ByteBuffer buffer, long userId, int nRenderDelayMs) {
        // Every callback here has a default, so subclasses override only what they need. The four
        // audio-frame hooks return false by default. The class carries @WrapperClass(10), the same
        // number MediaServiceFactory registers with runOnThreadTen.
        return false;
    }

    /**
     * Listener callback when a playback audio frame is received
     */
    public boolean onPlaybackAudioFrame(int type, int sampleRate, int nChannels, int bytesPerSample, int samples,
                                        ByteBuffer buffer, long userId, int nRenderDelayMs) {
        // Same default as the recorded-frame hook: it returns false and does not touch the buffer.
        // The parameters describe the frame, and nRenderDelayMs is the delay in milliseconds.
        return false;
    }

    /**
     * Listener callback when playback audio frame before mixing
     */
    public boolean onPlaybackAudioFrameBeforeMixing(String uuid, int type, int sampleRate, int nChannels,
                                                    int bytesPerSample, int samples, ByteBuffer buffer, long userId, int nRenderDelayMs) {
        // Unlike the other frame hooks, this one also receives the uuid of the remote user,
        // because it is the per-user frame before mixing. By default it returns false and ignores
        // the buffer.
        return false;
    }

    /**
     * Listener callback when mixed audio frame
     */
    public boolean onMixedAudioFrame(int type, int sampleRate, int nChannels, int bytesPerSample, int samples,
                                     ByteBuffer buffer, long userId, int nRenderDelayMs) {
        // The mixed-frame hook has the same default: it returns false with no side effects.
        // Overriding it is optional, like every other method in this class.
        return false;
    }

    /**
     * Listener callback when first local audio frame is sent
     *
     * @param elapsedTime This method triggers the elapsed ms since calling joinChannel method.
     */
    public void onFirstLocalAudioFrame(int elapsedTime) {

    }

    /**
     * Listener callback when first local video frame previously encoded after sent, this method triggers
     * the elapsed ms since calling joinChannel method.
     *
     * @param width - The width (px) of the first local video frame.
     * @param height - The height (px) of the first local video frame.
     * @param elapsedTime - The elapsed ms since calling joinChannel.
     */
    public void onFirstLocalVideoFrame(int width, int height, int elapsedTime) {

    }

    /**
     * Listener callback when first remote share frame is received.
     *
     * @param width - The width (px) of the first share frame.
     * @param height - The height (px) of the first share frame.
     */
    public void onFirstRemoteShareFrame(int width, int height) {

    }

    /**
     * Listener callback when receiving the Command frame sent by uuid of the far end.
     *
     * @param uuid - ID of user
     * @param data - The received user command data.
     * @param length - Length of the data.
     */
    public void onRecvCommandMsg(String uuid, byte[] data, int length) {

    }

    /**
     * Listener callback when first frame of the video received from remote user
     *
     * @param uuid - ID of user
     * @param width - Width of video stream
     * @param height - Height of video stream
     * @param elapsed - Time elapsed (ms) from the local user calling joinChannel
     */
    public void onFirstRemoteVideoFrame(String uuid, int width, int height, int elapsed) {

    }

    /**
     * Listener callback when first frame of the video received from remote user
     *
     * @param uuid    - ID of user
     * @param elapsed - Time elapsed (ms) from the local user calling joinChannel
     */
    public void onHuaweiFirstRemoteVideoFrame(String uuid, int elapsed) {

    }

    /**
     * Listener callback when video starts decoding and playing
     *
     * @param uuid    - ID of user
     * @param frame   video data frame
     */
    public void onRecvVideoFrame(String uuid, HwVideoFrame frame) {

    }

    /**
     * receiver external video data for rendering
     *
     * @param uuid    - ID of user
     * @param frame - the data of the very frame.
     */
    public void onRecvAuxiliaryExternalVideoFrame(String uuid, HwVideoFrame frame) {

    }

    /**
     * Listener callback when the size of a remote video changes
     *
     * @param uuid - ID of user
     */
    public void onVideoSizeChanged(String uuid, int width, int height, int rotation) {

    }

    /**
     * Listener callback that meeting notification is displayed
     *
     * @param noticeCode notice code
     */
    public void onVoiceNotice(int noticeCode, int num, int mode) {

    }

    /**
     * Listener callback
     * <p>
     * Alarm of local audio device howling
     *
     * @param level - Loudness of the howling
     */
    public void onHowlingUpDetected(int level) {

    }

    /**
     * Listener callback that alarm of local audio device howling removed
     *
     * @param level - Loudness of the howling
     */
    public void onHowlingDownDetected(int level) {

    }

    /**
     * Listener callback of the active speaker
     *
     * @param vad - active speaker information
     */
    public void onActiveSpeaker(String vad) {

    }

    /**
     * Listener callback when the local video transcoding status changes.
     *
     * @param localPublishedStream video details before transcoded.
     * @param status transcoding status
     */
    public void onTranscodingUpdated(String localPublishedStream, int status) {

    }

    /**
     * It is triggered when the volume information is enabled, the SDK periodically reports the volume information of the
     * uuid marked as active to the application layer
     *
     * @param uuidTotalVolume - Total volume after mixing
     * @param totalVolume  Audio playout devices to get the total playout signal volume
     */
    public void onAudioVolumeIndication(HwAudioVolumeInfo[] uuidTotalVolume, int totalVolume) {

    }

    /**
     * Listener callback when  audio playout devices is interrupted.
     * Such as sudden unplugging of an audio device,switching from the earphone to the speaker
     *
     * @param routingMode routing mode.
     */
    public void onAudioRouteChanged(int routingMode) {

    }

    /**
     * Listener callback when the audio mixing state changes.
     */
    public void onAudioMixingStateChanged(int state, int reason) {

    }

    /**
     * Listener callback when an audio effect finishes playing.
     *
     * @param soundId - ID of the audio effect
     */
    public void onAudioEffectFinished(int soundId) {

    }

    /**
     * Listener callback when app status changed.
     *
     * @param isVolatile - is in background or not
     */
    public void onBgSetStateChange(int result, int isVolatile) {

    }

    /**
     * Listener callback when the config of user is changed.
     * @param configId - config id
     * @param type - config type
     */
    public void onConfigChange(int configId, int type,int hdMode) {

    }

    /**
     * Listener callback when the White drawing board local user initializes as a creator
     */
    public void onInitWhiteboardOwner() {

    }

    /**
     * Listener callback when the White drawing board local user initializes as a member
     */
    public void onInitWhiteboardCustomer() {

    }

    /**
     * Listener callback when the whiteboard starts
     */
    public void onStartWhiteboard() {

    }

    /**
     * Listener callback when the White drawing board local user stop whiteboard as a creator
     */
    public void onStopWhiteboardOwner() {

    }

    /**
     * Listener callback when the White drawing board local user stop whiteboard as a member
     */
    public void onStopWhiteboardCustomer() {

    }

    /**
     * Listener callback when the White drawing board state, pdf page number changed
     *
     * @param index      white drawing board pdf page
     * @param identifier pdf id
     */
    public void onPageNumberChanged(int index, int identifier) {

    }

    /**
     * Listener callback when annotation starts
     */
    public void onStartAnnotation() {

    }

    /**
     * Listener callback when a page is added
     */
    public void onAddPage(String url, String name) {

    }

    /**
     * Return the permission of the local user to draw in the specified whiteboard.
     *
     * @param enabled Whether the local user can draw on the whiteboard:
     *                - true: the local user can draw on the whiteboard, such as drawing lines and shapes.
     *                - false: the local user cannot draw on the whiteboard.
     */
    public void onAnnotatingPermissionChange(boolean enabled) {

    }

    /**
     * Listener callback when screen share annotation is initialized
     */
    public void onScreenShareAnnotationInit(int op, int width, int height) {

    }

    /**
     * Listener callback when screen share annotation ends
     */
    public void onScreenShareAnnotationEnd(int code) {

    }

    /**
     * Listener callback ,Report the Key info of whiteboard state.
     *
     * @param state Whiteboard state
     */
    public void onWhiteboardState(int state, String wbId, String errorCode) {

    }

    /**
     * Income streaming status change callback
     * This callback notifies the application layer of changes in the status of the received stream.
     *
     * @param statusList The current video receiving stream list
     */
    public void onPullVideoStreamStatusChanged(List<HwRemoteStreamStatus> statusList) {

    }

    /**
     * Stream pushing status change callback
     * This callback notifies the application layer of changes in the status of the published stream.
     *
     * @param streamUrl - RTMP streaming address
     * @param streamName - stream name
     * @param status - The current status of the published stream.
     * @param err - The error code
     */
    public void onRtmpStreamingStateChanged(String streamUrl, String streamName, int status, int err) {

    }

    /**
     * Report of current auxiliary pull stream info
     *
     * @param status - Pull status of the audio/video stream
     */
    public void onPullAuxiliaryStreamStatusChanged(HwRemoteStreamStatus status) {

    }

    /**
     * Zero latency media infomation report
     *
     * @param Info - Live stream info
     */
    public void onZeroVideoInfoUpdate(String Info) {

    }

    /**
     * The default does nothing. Subclasses receive zeroModeFlag unchanged and may ignore it.
     */
    public void isStuckFlag(int zeroModeFlag) {
    }

    /**
     * Local video properties
     */
    public void onLocalVideoStats(HwLocalVideoStats localVideoStats) {

    }

    /**
     * Local audio properties
     */
    public void onLocalAudioStats(HwLocalAudioStats localAudioStats) {

    }

    /**
     * Statistics for auxiliary streams
     */
    @Deprecated
    public void onLocalShareStats(HwLocalVideoStats localVideoStats) {

    }

    /**
     * Listener callback when the local video is muted or unmuted
     *
     * @param uuid - ID of user
     */
    public void onLocalVideoMute(String uuid, boolean muted) {

    }

    /**
     * Listener callback when the local video falls back to audio only
     *
     * @param enabled Whether the fallback is active
     */
    public void onLocalVideoFallbackToAudio(boolean enabled) {

    }

    /**
     * Listener callback for a statistics report of remote user audio quality
     */
    public void onRemoteAudioStats(String uuid, HwRemoteAudioStats remoteAudioStats) {

    }

    /**
     * The remote video statistics reported on an automatic period
     */
    public void onRemoteVideoStats(String uuid, HwRemoteVideoStats remoteVideoStats) {
    }

    /**
     * The auxiliary streaming statistics reported on an automatic period
     */
    public void onRemoteShareStats(HwRemoteVideoStats remoteVideoStats) {

    }

    /**
     * Alert of Change of Remote Auxiliary Stream Resolution
     *
     * @param width  - Width of the auxiliary stream
     * @param height - Height of the auxiliary stream
     */
    public void onRemoteShareFrameChange(int width, int height) {

    }

    /**
     * Listener callback when a remote user is rolled back to audio only
     */
    public void onRemoteVideoFallbackToAudio(String uuid, boolean enabled) {

    }

    /**
     * When call user muteLocalAudio, this callback is triggered
     */
    public void onLocalAudioStateChanged() {

    }

    /**
     * When the state of the local video has changed, this callback may be triggered.
     *
     * @param localVideoState LOCAL_VIDEO_STREAM_STATE type
     * @param error LOCAL_VIDEO_STREAM_ERROR type
     */
    public void onLocalVideoStateChanged(int localVideoState, int error) {

    }

    /**
     * When the state of the local audio has changed, this callback may be triggered.
     *
     * @param localAudioState LOCAL_AUDIO_STREAM_STATE type
     * @param error LOCAL_AUDIO_STREAM_REASON type
     */
    public void onLocalAudioStateChanged(int localAudioState, int error) {

    }

    /**
     * Listener callback when the audio of a remote user is muted or unmuted
     *
     * @param uuid - ID of user
     * @param enabled - Status of the audio subscription stream
     */
    public void onRemoteAudioMute(String uuid, boolean enabled) {

    }

    /**
     * Listener callback that the remote video is stopped or started
     *
     * @param enabled Video playout stop/start option
     * @param uuid uuid
     */
    public void onRemoteVideoMute(String uuid, boolean enabled) {

    }

    /**
     * Remote audio status, whether to receive and decode the bitstream from remote or not
     *
     * @param uuid - ID of user
     * @param state - Status of the audio stream received remotely
     * @param reason - Reason for the remote audio state changes
     * @param elapsed - Time elapsed (ms)
     */
    public void onRemoteAudioStateChanged(String uuid, int state, int reason, int elapsed) {

    }

    /**
     * Listener callback when the remote user sends stream information
     *
     * @param uuid - ID of user
     * @param streamId - stream id
     * @param data - Data sent by the remote user
     */
    public void onStreamMessage(String uuid, int streamId, String data) {

    }

    /**
     * Listener callback when receiving stream information from the remote user fails
     *
     * @param uuid - ID of user
     * @param streamId - stream id
     */
    public void onStreamMessageError(String uuid, int streamId, int error, int missed, int cached) {

    }

    /**
     * Listener callback when sharing is received
     **/
    public void onShareRequest() {

    }

    /**
     * The default does nothing. This is one of the share outcome callbacks, together with
     * onShareRequest, onShareFail, onShareSuccess and onShareEnd. MediaShareOperator.startShare
     * names onShareRequest and onShareSuccess as its callbacks.
     */
    public void onShareCancel() {

    }

    /**
     * The default ignores failReason. Override it to react when a share attempt fails.
     */
    public void onShareFail(int failReason) {

    }

    /**
     * The default does nothing. startShare reports a successful start through this method.
     */
    public void onShareSuccess() {

    }

    /**
     * The default does nothing. Override it to clean up when sharing ends.
     */
    public void onShareEnd() {

    }
}
