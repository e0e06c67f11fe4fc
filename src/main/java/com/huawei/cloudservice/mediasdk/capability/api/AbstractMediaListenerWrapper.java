/*
 * Passes every callback of AbstractMediaListener on to one delegate listener kept in mOrigin. The
 * four audio-frame callbacks return a boolean, so they call the delegate directly on the caller's
 * thread and hand its answer back. Every other callback first asks
 * WrapperUtils.getThreadHandler(10) for a ThreadHandler. If one is returned, the event is wrapped
 * in a runnable and posted to it. Only when the lookup gives null is the delegate called inline.
 * setOrigin must run before the first callback arrives, because every path reads mOrigin without
 * checking it.
 */
package com.huawei.cloudservice.mediasdk.capability.api;

import com.huawei.cloudservice.mediasdk.annotations.KeepNoProguard;
import com.huawei.cloudservice.mediasdk.annotations.ThreadHandler;
import com.huawei.cloudservice.mediasdk.annotations.WrapperUtils;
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
 * The wrapper holds no queue, lock or event state of its own beyond its two public fields. Whether
 * events are posted, and in what order posted ones run, is decided entirely by the ThreadHandler
 * returned at the moment of each call.
 */
@KeepNoProguard
public class AbstractMediaListenerWrapper extends AbstractMediaListener {

    /**
     * Assigned only inside setOrigin, so it stays null until that method has run. Nothing else in
     * this class reads it.
     */
    public String TAG;

    /**
     * Delegate that receives every forwarded event. It is null until setOrigin runs, and any
     * callback before then throws NullPointerException. Posted runnables read this field when they
     * execute, not when they are posted. If setOrigin swaps the delegate between those two
     * moments, the queued event goes to the new delegate.
     */
    public AbstractMediaListener mOrigin;

    /**
     * Forwarded synchronously instead of posted, because the boolean result must come from the
     * delegate before this method returns, and a posted runnable cannot supply a return value. The
     * eight arguments pass through in the same order, so the engine sees exactly the delegate's
     * answer.
     */
    @Override
    public boolean onRecordAudioFrame(int dataSize, int type, int samplesPerChannel, int bytesPerSample, int channels,
        ByteBuffer audioData, long renderTimeMs, int samplesPerSec) {
        return mOrigin.onRecordAudioFrame(dataSize,
            type,
            samplesPerChannel,
            bytesPerSample,
            channels,
            audioData,
            renderTimeMs,
            samplesPerSec);
    }

    /**
     * Same inline pass-through as onRecordAudioFrame. No thread handler is looked up, so the
     * delegate always runs on whichever thread delivered the mixed frame.
     */
    @Override
    public boolean onMixedAudioFrame(int dataSize, int type, int samplesPerChannel, int bytesPerSample, int channels,
        ByteBuffer audioData, long renderTimeMs, int samplesPerSec) {
        return mOrigin.onMixedAudioFrame(dataSize,
            type,
            samplesPerChannel,
            bytesPerSample,
            channels,
            audioData,
            renderTimeMs,
            samplesPerSec);
    }

    /**
     * Inline for the same reason as the other frame callbacks: the boolean the delegate returns is
     * returned here unchanged.
     */
    @Override
    public boolean onPlaybackAudioFrame(int dataSize, int type, int samplesPerChannel, int bytesPerSample, int channels,
        ByteBuffer audioData, long renderTimeMs, int samplesPerSec) {
        return mOrigin.onPlaybackAudioFrame(dataSize,
            type,
            samplesPerChannel,
            bytesPerSample,
            channels,
            audioData,
            renderTimeMs,
            samplesPerSec);
    }

    /**
     * Carries uid in front of the same eight frame fields. It still runs inline, so the delegate
     * works on audioData before this call returns to the engine.
     */
    @Override
    public boolean onPlaybackAudioFrameBeforeMixing(String uid, int dataSize, int type, int samplesPerChannel,
        int bytesPerSample, int channels, ByteBuffer audioData, long renderTimeMs, int samplesPerSec) {
        return mOrigin.onPlaybackAudioFrameBeforeMixing(uid,
            dataSize,
            type,
            samplesPerChannel,
            bytesPerSample,
            channels,
            audioData,
            renderTimeMs,
            samplesPerSec);
    }

    /**
     * The dispatch pattern shared by every void callback below. The handler is looked up anew on
     * each call and never cached, so each event separately decides whether it is posted or run
     * inline. If a handler exists for one event and not for the next, the second runs at once on
     * the caller's thread and may reach the delegate before the first one, which is still queued.
     */
    @Override
    public void onConfigChange(int configState, int curLayout, int maxPlayCount) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            // The lambda captures the three ints by value and captures this. The delegate is
            // resolved later, when deliverConfigChange runs.
            threadHandler.postRunnable(() -> deliverConfigChange(configState, curLayout, maxPlayCount));
        } else {
            mOrigin.onConfigChange(configState, curLayout, maxPlayCount);
        }
    }

    /**
     * The parameter names here (key, layout, type) differ from those in onConfigChange, but the
     * values are passed by position. configState therefore reaches the delegate first, curLayout
     * second and maxPlayCount third.
     */
    private void deliverConfigChange(int key, int layout, int type) {
        mOrigin.onConfigChange(key, layout, type);
    }

    /**
     * No null check is made on uid in either branch, so a null uid reaches the delegate unchanged,
     * whether posted or inline.
     */
    @Override
    public void onActiveSpeaker(String uid) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverActiveSpeaker(uid));
        } else {
            mOrigin.onActiveSpeaker(uid);
        }
    }

    /**
     * Runs on the handler's thread when posted; mOrigin is read at that point.
     */
    private void deliverActiveSpeaker(String uid) {
        mOrigin.onActiveSpeaker(uid);
    }

    /**
     * elapsed is a primitive captured by value, so the posted and inline paths pass the same
     * number.
     */
    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverFirstLocalAudioFrame(elapsed));
        } else {
            mOrigin.onFirstLocalAudioFrame(elapsed);
        }
    }

    private void deliverFirstLocalAudioFrame(int elapsed) {
        mOrigin.onFirstLocalAudioFrame(elapsed);
    }

    /**
     * Argument order is kept on both paths. For example, a 1280 by 720 frame reported with elapsed
     * 350 reaches the delegate as (1280, 720, 350) whether it is queued or called directly.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverFirstLocalVideoFrame(width, height, elapsed));
        } else {
            mOrigin.onFirstLocalVideoFrame(width, height, elapsed);
        }
    }

    private void deliverFirstLocalVideoFrame(int width, int height, int elapsed) {
        mOrigin.onFirstLocalVideoFrame(width, height, elapsed);
    }

    /**
     * userId and the three ints are captured when the event is posted. If userId is null, it is
     * forwarded as null.
     */
    @Override
    public void onFirstRemoteVideoFrame(String userId, int width, int height, int videoType) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverFirstRemoteVideoFrame(userId, width, height, videoType));
        } else {
            mOrigin.onFirstRemoteVideoFrame(userId, width, height, videoType);
        }
    }

    private void deliverFirstRemoteVideoFrame(String userId, int width, int height, int videoType) {
        mOrigin.onFirstRemoteVideoFrame(userId, width, height, videoType);
    }

    /**
     * Takes no user id, only the frame size, which goes to the delegate method of the same name.
     */
    @Override
    public void onFirstRemoteShareFrame(int width, int height) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverFirstRemoteShareFrame(width, height));
        } else {
            mOrigin.onFirstRemoteShareFrame(width, height);
        }
    }

    private void deliverFirstRemoteShareFrame(int width, int height) {
        mOrigin.onFirstRemoteShareFrame(width, height);
    }

    /**
     * Down and up detections are separate callbacks. Each goes only to its own delegate method,
     * and this class does not compare or filter metric values.
     */
    @Override
    public void onHowlingDownDetected(int metric) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverHowlingDownDetected(metric));
        } else {
            mOrigin.onHowlingDownDetected(metric);
        }
    }

    private void deliverHowlingDownDetected(int metric) {
        mOrigin.onHowlingDownDetected(metric);
    }

    /**
     * Counterpart of onHowlingDownDetected with the same posting rule. The metric passes through
     * untouched.
     */
    @Override
    public void onHowlingUpDetected(int metric) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverHowlingUpDetected(metric));
        } else {
            mOrigin.onHowlingUpDetected(metric);
        }
    }

    private void deliverHowlingUpDetected(int metric) {
        mOrigin.onHowlingUpDetected(metric);
    }

    /**
     * A separate callback from onFirstRemoteVideoFrame. It takes only userId and userType and
     * always goes to the delegate method of the same name, never to onFirstRemoteVideoFrame.
     */
    @Override
    public void onHuaweiFirstRemoteVideoFrame(String userId, int userType) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverHuaweiFirstRemoteVideoFrame(userId, userType));
        } else {
            mOrigin.onHuaweiFirstRemoteVideoFrame(userId, userType);
        }
    }

    private void deliverHuaweiFirstRemoteVideoFrame(String userId, int userType) {
        mOrigin.onHuaweiFirstRemoteVideoFrame(userId, userType);
    }

    /**
     * With no arguments to capture, a bound method reference is posted instead of a lambda. It
     * still binds this, so mOrigin is read when the runnable executes.
     */
    @Override
    public void onInitWhiteboardOwner() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverInitWhiteboardOwner);
        } else {
            mOrigin.onInitWhiteboardOwner();
        }
    }

    private void deliverInitWhiteboardOwner() {
        mOrigin.onInitWhiteboardOwner();
    }

    /**
     * Customer counterpart of onInitWhiteboardOwner, posted as a method reference in the same way.
     */
    @Override
    public void onInitWhiteboardCustomer() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverInitWhiteboardCustomer);
        } else {
            mOrigin.onInitWhiteboardCustomer();
        }
    }

    private void deliverInitWhiteboardCustomer() {
        mOrigin.onInitWhiteboardCustomer();
    }

    /**
     * The boolean is captured by value. The delegate receives the flag exactly as given, even if
     * later permission changes are queued behind it.
     */
    @Override
    public void onAnnotatingPermissionChange(boolean isAnnotating) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverAnnotatingPermissionChange(isAnnotating));
        } else {
            mOrigin.onAnnotatingPermissionChange(isAnnotating);
        }
    }

    private void deliverAnnotatingPermissionChange(boolean isAnnotating) {
        mOrigin.onAnnotatingPermissionChange(isAnnotating);
    }

    /**
     * pageId and typeValue are String references passed as given. No validation or empty check is
     * done here.
     */
    @Override
    public void onAddPage(String pageId, String typeValue) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverAddPage(pageId, typeValue));
        } else {
            mOrigin.onAddPage(pageId, typeValue);
        }
    }

    private void deliverAddPage(String pageId, String typeValue) {
        mOrigin.onAddPage(pageId, typeValue);
    }

    /**
     * No range check ties pageCurrent to pageNumbers. For example, (5, 7) is passed on unchanged
     * even though the current page exceeds the count.
     */
    @Override
    public void onPageNumberChanged(int pageNumbers, int pageCurrent) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverPageNumberChanged(pageNumbers, pageCurrent));
        } else {
            mOrigin.onPageNumberChanged(pageNumbers, pageCurrent);
        }
    }

    private void deliverPageNumberChanged(int pageNumbers, int pageCurrent) {
        mOrigin.onPageNumberChanged(pageNumbers, pageCurrent);
    }

    /**
     * Start, stop-customer and stop-owner events are three independent callbacks. Each is posted
     * on its own, so their relative order follows the order the engine calls them plus the
     * handler's queue order.
     */
    @Override
    public void onStartWhiteboard() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverStartWhiteboard);
        } else {
            mOrigin.onStartWhiteboard();
        }
    }

    private void deliverStartWhiteboard() {
        mOrigin.onStartWhiteboard();
    }

    /**
     * Forwarded only to onStopWhiteboardCustomer; it never triggers the owner variant.
     */
    @Override
    public void onStopWhiteboardCustomer() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverStopWhiteboardCustomer);
        } else {
            mOrigin.onStopWhiteboardCustomer();
        }
    }

    private void deliverStopWhiteboardCustomer() {
        mOrigin.onStopWhiteboardCustomer();
    }

    /**
     * Forwarded only to onStopWhiteboardOwner; the customer variant is not called.
     */
    @Override
    public void onStopWhiteboardOwner() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverStopWhiteboardOwner);
        } else {
            mOrigin.onStopWhiteboardOwner();
        }
    }

    private void deliverStopWhiteboardOwner() {
        mOrigin.onStopWhiteboardOwner();
    }

    /**
     * soundId is a primitive, so the value seen by the delegate cannot change between posting and
     * running.
     */
    @Override
    public void onAudioEffectFinished(int soundId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverAudioEffectFinished(soundId));
        } else {
            mOrigin.onAudioEffectFinished(soundId);
        }
    }

    private void deliverAudioEffectFinished(int soundId) {
        mOrigin.onAudioEffectFinished(soundId);
    }

    /**
     * Both ints travel together in one runnable, so the delegate always receives the mixingState
     * and errorCode of the same event.
     */
    @Override
    public void onAudioMixingStateChanged(int mixingState, int errorCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverAudioMixingStateChanged(mixingState, errorCode));
        } else {
            mOrigin.onAudioMixingStateChanged(mixingState, errorCode);
        }
    }

    private void deliverAudioMixingStateChanged(int mixingState, int errorCode) {
        mOrigin.onAudioMixingStateChanged(mixingState, errorCode);
    }

    /**
     * routing is passed on unchanged; no translation of route values happens in this class.
     */
    @Override
    public void onAudioRouteChanged(int routing) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverAudioRouteChanged(routing));
        } else {
            mOrigin.onAudioRouteChanged(routing);
        }
    }

    private void deliverAudioRouteChanged(int routing) {
        mOrigin.onAudioRouteChanged(routing);
    }

    /**
     * The speakers array is captured by reference, not copied. On the posted path the delegate
     * reads the array's contents as they are when the runnable runs, so changes the caller makes
     * after this method returns are visible to it. On the inline path it sees them at call time.
     */
    @Override
    public void onAudioVolumeIndication(HwAudioVolumeInfo[] speakers, int totalVolume) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverAudioVolumeIndication(speakers, totalVolume));
        } else {
            mOrigin.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    private void deliverAudioVolumeIndication(HwAudioVolumeInfo[] speakers, int totalVolume) {
        mOrigin.onAudioVolumeIndication(speakers, totalVolume);
    }

    /**
     * No-argument overload. It posts a lambda where other no-argument callbacks post method
     * references, and the behaviour is the same.
     */
    @Override
    public void onLocalAudioStateChanged() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverLocalAudioStateChanged());
        } else {
            mOrigin.onLocalAudioStateChanged();
        }
    }

    private void deliverLocalAudioStateChanged() {
        mOrigin.onLocalAudioStateChanged();
    }

    /**
     * Two-argument overload. The Java compiler picks the helper by parameter count, so this always
     * reaches the two-argument delegate method and never the no-argument one.
     */
    @Override
    public void onLocalAudioStateChanged(int state, int errorCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverLocalAudioStateChanged(state, errorCode));
        } else {
            mOrigin.onLocalAudioStateChanged(state, errorCode);
        }
    }

    private void deliverLocalAudioStateChanged(int state, int errorCode) {
        mOrigin.onLocalAudioStateChanged(state, errorCode);
    }

    /**
     * The stats object is shared with the caller rather than copied. A posted delivery sees
     * whatever fields the object holds when it runs.
     */
    @Override
    public void onLocalAudioStats(HwLocalAudioStats stats) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverLocalAudioStats(stats));
        } else {
            mOrigin.onLocalAudioStats(stats);
        }
    }

    private void deliverLocalAudioStats(HwLocalAudioStats stats) {
        mOrigin.onLocalAudioStats(stats);
    }

    /**
     * Takes the same HwLocalVideoStats type as onLocalVideoStats but goes to a different delegate
     * method, so share and camera statistics stay on separate callbacks.
     */
    @Override
    public void onLocalShareStats(HwLocalVideoStats stats) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverLocalShareStats(stats));
        } else {
            mOrigin.onLocalShareStats(stats);
        }
    }

    private void deliverLocalShareStats(HwLocalVideoStats stats) {
        mOrigin.onLocalShareStats(stats);
    }

    /**
     * The single boolean is forwarded as is. This class gives no meaning to true or false.
     */
    @Override
    public void onLocalVideoFallbackToAudio(boolean isFallbackOrRecover) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverLocalVideoFallbackToAudio(isFallbackOrRecover));
        } else {
            mOrigin.onLocalVideoFallbackToAudio(isFallbackOrRecover);
        }
    }

    private void deliverLocalVideoFallbackToAudio(boolean isFallbackOrRecover) {
        mOrigin.onLocalVideoFallbackToAudio(isFallbackOrRecover);
    }

    /**
     * userId and muted are captured together, so a posted event cannot mix one user's id with
     * another event's mute flag.
     */
    @Override
    public void onLocalVideoMute(String userId, boolean muted) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverLocalVideoMute(userId, muted));
        } else {
            mOrigin.onLocalVideoMute(userId, muted);
        }
    }

    private void deliverLocalVideoMute(String userId, boolean muted) {
        mOrigin.onLocalVideoMute(userId, muted);
    }

    /**
     * Same posting rule as the audio state callback. state and errorCode stay paired through both
     * branches.
     */
    @Override
    public void onLocalVideoStateChanged(int state, int errorCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverLocalVideoStateChanged(state, errorCode));
        } else {
            mOrigin.onLocalVideoStateChanged(state, errorCode);
        }
    }

    private void deliverLocalVideoStateChanged(int state, int errorCode) {
        mOrigin.onLocalVideoStateChanged(state, errorCode);
    }

    /**
     * The stats reference is captured, so the note on onLocalAudioStats applies here too.
     */
    @Override
    public void onLocalVideoStats(HwLocalVideoStats stats) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverLocalVideoStats(stats));
        } else {
            mOrigin.onLocalVideoStats(stats);
        }
    }

    private void deliverLocalVideoStats(HwLocalVideoStats stats) {
        mOrigin.onLocalVideoStats(stats);
    }

    /**
     * Handled like onLocalVideoMute. The remote userId is forwarded unchanged, including null.
     */
    @Override
    public void onRemoteAudioMute(String userId, boolean muted) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRemoteAudioMute(userId, muted));
        } else {
            mOrigin.onRemoteAudioMute(userId, muted);
        }
    }

    private void deliverRemoteAudioMute(String userId, boolean muted) {
        mOrigin.onRemoteAudioMute(userId, muted);
    }

    /**
     * Four values in a fixed order. For example, ("u1", 2, 0, 120) arrives as uid "u1", state 2,
     * reason 0, elapsed 120.
     */
    @Override
    public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRemoteAudioStateChanged(uid, state, reason, elapsed));
        } else {
            mOrigin.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        }
    }

    private void deliverRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
        mOrigin.onRemoteAudioStateChanged(uid, state, reason, elapsed);
    }

    /**
     * uid and stats are both references captured by the runnable. Neither is copied before the
     * delegate sees them.
     */
    @Override
    public void onRemoteAudioStats(String uid, HwRemoteAudioStats stats) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRemoteAudioStats(uid, stats));
        } else {
            mOrigin.onRemoteAudioStats(uid, stats);
        }
    }

    private void deliverRemoteAudioStats(String uid, HwRemoteAudioStats stats) {
        mOrigin.onRemoteAudioStats(uid, stats);
    }

    /**
     * Forwards only the new width and height, with no comparison against earlier sizes.
     */
    @Override
    public void onRemoteShareFrameChange(int width, int height) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRemoteShareFrameChange(width, height));
        } else {
            mOrigin.onRemoteShareFrameChange(width, height);
        }
    }

    private void deliverRemoteShareFrameChange(int width, int height) {
        mOrigin.onRemoteShareFrameChange(width, height);
    }

    /**
     * Takes no uid, unlike onRemoteVideoStats, so the delegate cannot tell from this call alone
     * which sender the stats belong to.
     */
    @Override
    public void onRemoteShareStats(HwRemoteVideoStats stats) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRemoteShareStats(stats));
        } else {
            mOrigin.onRemoteShareStats(stats);
        }
    }

    private void deliverRemoteShareStats(HwRemoteVideoStats stats) {
        mOrigin.onRemoteShareStats(stats);
    }

    /**
     * The userId and the boolean travel together. The delegate gets them in the same order as the
     * engine gave them.
     */
    @Override
    public void onRemoteVideoFallbackToAudio(String userId, boolean isFallbackOrRecover) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRemoteVideoFallbackToAudio(userId, isFallbackOrRecover));
        } else {
            mOrigin.onRemoteVideoFallbackToAudio(userId, isFallbackOrRecover);
        }
    }

    private void deliverRemoteVideoFallbackToAudio(String userId, boolean isFallbackOrRecover) {
        mOrigin.onRemoteVideoFallbackToAudio(userId, isFallbackOrRecover);
    }

    /**
     * Same behaviour as onRemoteAudioMute, but routed to the video mute callback of the delegate.
     */
    @Override
    public void onRemoteVideoMute(String userId, boolean muted) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRemoteVideoMute(userId, muted));
        } else {
            mOrigin.onRemoteVideoMute(userId, muted);
        }
    }

    private void deliverRemoteVideoMute(String userId, boolean muted) {
        mOrigin.onRemoteVideoMute(userId, muted);
    }

    /**
     * The HwRemoteVideoStats reference is captured, not copied, as with the other statistics
     * callbacks.
     */
    @Override
    public void onRemoteVideoStats(String uid, HwRemoteVideoStats stats) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRemoteVideoStats(uid, stats));
        } else {
            mOrigin.onRemoteVideoStats(uid, stats);
        }
    }

    private void deliverRemoteVideoStats(String uid, HwRemoteVideoStats stats) {
        mOrigin.onRemoteVideoStats(uid, stats);
    }

    /**
     * huaweiCode and url are Strings forwarded verbatim in first and second position, followed by
     * state and errorCode.
     */
    @Override
    public void onRtmpStreamingStateChanged(String huaweiCode, String url, int state, int errorCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRtmpStreamingStateChanged(huaweiCode, url, state, errorCode));
        } else {
            mOrigin.onRtmpStreamingStateChanged(huaweiCode, url, state, errorCode);
        }
    }

    private void deliverRtmpStreamingStateChanged(String huaweiCode, String url, int state, int errorCode) {
        mOrigin.onRtmpStreamingStateChanged(huaweiCode, url, state, errorCode);
    }

    /**
     * detail is a primitive and passes through unchanged.
     */
    @Override
    public void onScreenShareAnnotationEnd(int detail) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverScreenShareAnnotationEnd(detail));
        } else {
            mOrigin.onScreenShareAnnotationEnd(detail);
        }
    }

    private void deliverScreenShareAnnotationEnd(int detail) {
        mOrigin.onScreenShareAnnotationEnd(detail);
    }

    /**
     * The three ints keep their order, so ratio always arrives last.
     */
    @Override
    public void onScreenShareAnnotationInit(int width, int height, int ratio) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverScreenShareAnnotationInit(width, height, ratio));
        } else {
            mOrigin.onScreenShareAnnotationInit(width, height, ratio);
        }
    }

    private void deliverScreenShareAnnotationInit(int width, int height, int ratio) {
        mOrigin.onScreenShareAnnotationInit(width, height, ratio);
    }

    /**
     * Cancel, end, fail, request and success each go to their own delegate method. Nothing here
     * enforces a sequence among them.
     */
    @Override
    public void onShareCancel() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverShareCancel);
        } else {
            mOrigin.onShareCancel();
        }
    }

    private void deliverShareCancel() {
        mOrigin.onShareCancel();
    }

    /**
     * Posted as a method reference, so no values are captured besides this.
     */
    @Override
    public void onShareEnd() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverShareEnd);
        } else {
            mOrigin.onShareEnd();
        }
    }

    private void deliverShareEnd() {
        mOrigin.onShareEnd();
    }

    /**
     * The only share outcome that carries data; errorCode is captured by value.
     */
    @Override
    public void onShareFail(int errorCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverShareFail(errorCode));
        } else {
            mOrigin.onShareFail(errorCode);
        }
    }

    private void deliverShareFail(int errorCode) {
        mOrigin.onShareFail(errorCode);
    }

    /**
     * No arguments; the delegate is looked up when the runnable executes.
     */
    @Override
    public void onShareRequest() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverShareRequest);
        } else {
            mOrigin.onShareRequest();
        }
    }

    private void deliverShareRequest() {
        mOrigin.onShareRequest();
    }

    /**
     * Uses the same post-or-inline choice as the other share callbacks.
     */
    @Override
    public void onShareSuccess() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverShareSuccess);
        } else {
            mOrigin.onShareSuccess();
        }
    }

    private void deliverShareSuccess() {
        mOrigin.onShareSuccess();
    }

    /**
     * Reaches the delegate's onStartAnnotation only. The end of an annotation arrives through
     * onScreenShareAnnotationEnd instead.
     */
    @Override
    public void onStartAnnotation() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(this::deliverStartAnnotation);
        } else {
            mOrigin.onStartAnnotation();
        }
    }

    private void deliverStartAnnotation() {
        mOrigin.onStartAnnotation();
    }

    /**
     * The first parameter is a String named errorCode and is passed in first position, followed by
     * seq and message, exactly as received.
     */
    @Override
    public void onStreamMessage(String errorCode, int seq, String message) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverStreamMessage(errorCode, seq, message));
        } else {
            mOrigin.onStreamMessage(errorCode, seq, message);
        }
    }

    private void deliverStreamMessage(String errorCode, int seq, String message) {
        mOrigin.onStreamMessage(errorCode, seq, message);
    }

    /**
     * Five values forwarded in order. For example, ("u1", 3, 0, 2, 5) gives streamId 3, code 0,
     * missed 2 and cached 5.
     */
    @Override
    public void onStreamMessageError(String uid, int streamId, int code, int missed, int cached) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverStreamMessageError(uid, streamId, code, missed, cached));
        } else {
            mOrigin.onStreamMessageError(uid, streamId, code, missed, cached);
        }
    }

    private void deliverStreamMessageError(String uid, int streamId, int code, int missed, int cached) {
        mOrigin.onStreamMessageError(uid, streamId, code, missed, cached);
    }

    /**
     * Both values are captured together and delivered as one call.
     */
    @Override
    public void onTranscodingUpdated(String huaweiCode, int state) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverTranscodingUpdated(huaweiCode, state));
        } else {
            mOrigin.onTranscodingUpdated(huaweiCode, state);
        }
    }

    private void deliverTranscodingUpdated(String huaweiCode, int state) {
        mOrigin.onTranscodingUpdated(huaweiCode, state);
    }

    /**
     * rotation is forwarded as received; no dimension swap happens here.
     */
    @Override
    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverVideoSizeChanged(uid, width, height, rotation));
        } else {
            mOrigin.onVideoSizeChanged(uid, width, height, rotation);
        }
    }

    private void deliverVideoSizeChanged(String uid, int width, int height, int rotation) {
        mOrigin.onVideoSizeChanged(uid, width, height, rotation);
    }

    /**
     * code, subCode and level keep their positions through the runnable.
     */
    @Override
    public void onVoiceNotice(int code, int subCode, int level) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverVoiceNotice(code, subCode, level));
        } else {
            mOrigin.onVoiceNotice(code, subCode, level);
        }
    }

    private void deliverVoiceNotice(int code, int subCode, int level) {
        mOrigin.onVoiceNotice(code, subCode, level);
    }

    /**
     * Despite its name, this returns nothing and follows the same post-or-inline path as the other
     * void callbacks.
     */
    @Override
    public void isStuckFlag(int code) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverStuckFlag(code));
        } else {
            mOrigin.isStuckFlag(code);
        }
    }

    private void deliverStuckFlag(int code) {
        mOrigin.isStuckFlag(code);
    }

    @Override
    public void onWhiteboardState(int state, String strValue, String message) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverWhiteboardState(state, strValue, message));
        } else {
            mOrigin.onWhiteboardState(state, strValue, message);
        }
    }

    private void deliverWhiteboardState(int state, String strValue, String message) {
        mOrigin.onWhiteboardState(state, strValue, message);
    }

    /**
     * The final modifier is not needed for capture, since the parameter is already effectively
     * final. The String is forwarded unchanged.
     */
    @Override
    public void onZeroVideoInfoUpdate(final String huaweiCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverZeroVideoInfoUpdate(huaweiCode));
        } else {
            mOrigin.onZeroVideoInfoUpdate(huaweiCode);
        }
    }

    private void deliverZeroVideoInfoUpdate(String huaweiCode) {
        mOrigin.onZeroVideoInfoUpdate(huaweiCode);
    }

    /**
     * The list is captured by reference. On the posted path, changes made to it by the caller
     * after this returns are seen by the delegate.
     */
    @Override
    public void onPullVideoStreamStatusChanged(List<HwRemoteStreamStatus> remoteRenderInfos) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverPullVideoStreamStatusChanged(remoteRenderInfos));
        } else {
            mOrigin.onPullVideoStreamStatusChanged(remoteRenderInfos);
        }
    }

    private void deliverPullVideoStreamStatusChanged(List<HwRemoteStreamStatus> remoteRenderInfos) {
        mOrigin.onPullVideoStreamStatusChanged(remoteRenderInfos);
    }

    /**
     * Carries one status object where onPullVideoStreamStatusChanged carries a list. The reference
     * is captured, not copied.
     */
    @Override
    public void onPullAuxiliaryStreamStatusChanged(HwRemoteStreamStatus remoteRenderInfo) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverPullAuxiliaryStreamStatusChanged(remoteRenderInfo));
        } else {
            mOrigin.onPullAuxiliaryStreamStatusChanged(remoteRenderInfo);
        }
    }

    private void deliverPullAuxiliaryStreamStatusChanged(HwRemoteStreamStatus remoteRenderInfo) {
        mOrigin.onPullAuxiliaryStreamStatusChanged(remoteRenderInfo);
    }

    /**
     * backgroundState and errorCode stay paired in one runnable.
     */
    @Override
    public void onBgSetStateChange(int backgroundState, int errorCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverBgSetStateChange(backgroundState, errorCode));
        } else {
            mOrigin.onBgSetStateChange(backgroundState, errorCode);
        }
    }

    private void deliverBgSetStateChange(int backgroundState, int errorCode) {
        mOrigin.onBgSetStateChange(backgroundState, errorCode);
    }

    /**
     * uid is a byte array captured by reference. If the caller reuses the buffer before a posted
     * runnable runs, the delegate reads the newer bytes.
     */
    @Override
    public void onRecvCommandMsg(String clientType, byte[] uid, int mediaType) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRecvCommandMsg(clientType, uid, mediaType));
        } else {
            mOrigin.onRecvCommandMsg(clientType, uid, mediaType);
        }
    }

    private void deliverRecvCommandMsg(String clientType, byte[] uid, int mediaType) {
        mOrigin.onRecvCommandMsg(clientType, uid, mediaType);
    }

    /**
     * The frame object is shared, not copied. When the event is posted, the delegate receives it
     * only after this method has returned to the caller.
     */
    @Override
    public void onRecvVideoFrame(String clientType, HwVideoFrame frame) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRecvVideoFrame(clientType, frame));
        } else {
            mOrigin.onRecvVideoFrame(clientType, frame);
        }
    }

    private void deliverRecvVideoFrame(String clientType, HwVideoFrame frame) {
        mOrigin.onRecvVideoFrame(clientType, frame);
    }

    /**
     * Same handling as onRecvVideoFrame, but routed to the auxiliary external frame callback.
     */
    @Override
    public void onRecvAuxiliaryExternalVideoFrame(String clientType, HwVideoFrame frame) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> deliverRecvAuxiliaryExternalVideoFrame(clientType, frame));
        } else {
            mOrigin.onRecvAuxiliaryExternalVideoFrame(clientType, frame);
        }
    }

    private void deliverRecvAuxiliaryExternalVideoFrame(String clientType, HwVideoFrame frame) {
        mOrigin.onRecvAuxiliaryExternalVideoFrame(clientType, frame);
    }

    /**
     * Sets TAG and installs the delegate. There is no null check, so passing null makes every
     * later callback throw NullPointerException. Calling it again replaces the delegate, and
     * runnables already queued then reach the new one.
     */
    public void setOrigin(AbstractMediaListener callback) {
        TAG = "AbstractMediaListenerWrapper";
        mOrigin = callback;
    }
}
