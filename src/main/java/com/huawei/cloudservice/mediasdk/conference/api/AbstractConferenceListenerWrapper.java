/*
 * Forwards each conference callback it overrides to a second listener held in mOrigin, the
 * delegate set through setOrigin. Each override asks WrapperUtils for a ThreadHandler with key 10
 * on every call. When a handler comes back, the override posts a lambda that calls a private relay
 * method, and that relay calls the same callback on mOrigin with the arguments unchanged. When
 * none comes back, the override calls mOrigin directly on the caller's thread. No argument is
 * copied, filtered or checked on either path, and setOrigin must run before the first callback
 * because both paths dereference mOrigin.
 */
package com.huawei.cloudservice.mediasdk.conference.api;

import com.huawei.cloudservice.mediasdk.annotations.KeepNoProguard;
import com.huawei.cloudservice.mediasdk.annotations.ThreadHandler;
import com.huawei.cloudservice.mediasdk.annotations.WrapperUtils;
import com.huawei.cloudservice.mediasdk.capability.bean.ShareStateInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;

import java.util.List;
import java.util.Map;

/**
 * Functions description of Wrapper of Conference meeting listener.
 *
 */
@KeepNoProguard
public class AbstractConferenceListenerWrapper extends AbstractConferenceListener {
    /**
     * Assigned only inside setOrigin, so it is null until that method has run at least once; it is
     * public and can also be overwritten from outside.
     */
    public String TAG;

    /**
     * The delegate that receives every forwarded event. The relay methods read this field when
     * they execute, not when the lambda is posted. Replacing it after a post but before the run
     * therefore sends the pending callback to the new listener. If it is null at that moment, the
     * NullPointerException is thrown wherever the handler runs the lambda.
     */
    public AbstractConferenceListener mOrigin;

    /**
     * Set origin listener
     *
     * @param listener Conference listener {@link AbstractConferenceListener}
     */
    public void setOrigin(AbstractConferenceListener listener) {
        // TAG is set together with the delegate, so it has its value only after the first call.
        // Calling setOrigin again swaps the delegate for later callbacks and for relays already
        // posted but not yet run.
        TAG = "AbstractConferenceListenerWrapper";
        // The listener is not checked for null. Passing null makes each later callback throw
        // NullPointerException, either directly or when a posted relay executes.
        mOrigin = listener;
    }

    /**
     * The handler is fetched anew on each call rather than cached, so whether this event is posted
     * or run inline is decided per event. The boolean is captured by value in the lambda, so the
     * flag the delegate gets always equals the one received here.
     */
    @Override
    public void onAllowOpenCamera(final boolean enable) {
        // The key 10 is handed to WrapperUtils as it stands. Every override in this class passes
        // the same key, so all of them look up their handler the same way.
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        // A null handler selects the fallback. The callback then runs synchronously and finishes
        // before this method returns, whereas on the posted path the timing is left to the
        // handler.
        if (threadHandler != null) {
            // The lambda calls the relay rather than mOrigin itself. Either way the delegate field
            // is read only when the lambda runs, because the relay reads it at that moment.
            threadHandler.postRunnable(() -> relayAllowOpenCamera(enable));
        } else {
            mOrigin.onAllowOpenCamera(enable);
        }
    }

    /**
     * Forwards the captured flag unchanged and adds no logic of its own, so the posted path and
     * the direct path deliver identical arguments.
     */
    private void relayAllowOpenCamera(boolean enable) {
        mOrigin.onAllowOpenCamera(enable);
    }

    /**
     * Same dispatch as the camera flag above, applied to the microphone flag. Because the handler
     * is looked up per call, two successive events can take different paths if the handler's
     * availability changes between them.
     */
    @Override
    public void onAllowOpenMic(final boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayAllowOpenMic(enable));
        } else {
            mOrigin.onAllowOpenMic(enable);
        }
    }

    private void relayAllowOpenMic(boolean enable) {
        mOrigin.onAllowOpenMic(enable);
    }

    /**
     * Forwards three values in the order received: isGroupChair, userId, result. If a later event
     * takes the direct path while an earlier one is still waiting in the handler, the later event
     * reaches mOrigin first, since only the posted path can be deferred.
     */
    @Override
    public void onApplyLinkMic(final boolean isGroupChair, final String userId,
            final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayApplyLinkMic(isGroupChair, userId, result));
        } else {
            mOrigin.onApplyLinkMic(isGroupChair, userId, result);
        }
    }

    private void relayApplyLinkMic(boolean isGroupChair, String userId, int result) {
        mOrigin.onApplyLinkMic(isGroupChair, userId, result);
    }

    /**
     * The ConfUserInfo is passed on as the same reference on both paths; no copy is made. Any
     * change made to that object between posting and running is therefore visible to the delegate.
     */
    @Override
    public void onAudienceMediaRightChanged(final ConfUserInfo userInfo,
            final int audienceMediaCapacity) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayAudienceMediaRightChanged(userInfo, audienceMediaCapacity));
        } else {
            mOrigin.onAudienceMediaRightChanged(userInfo, audienceMediaCapacity);
        }
    }

    private void relayAudienceMediaRightChanged(ConfUserInfo userInfo, int audienceMediaCapacity) {
        mOrigin.onAudienceMediaRightChanged(userInfo, audienceMediaCapacity);
    }

    /**
     * A single int count is captured by value, so the relayed number cannot drift from the one
     * received, even if the relay runs later.
     */
    @Override
    public void onCdnAudienceNumberChanged(final int cdnAudienceChanged) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayCdnAudienceNumberChanged(cdnAudienceChanged));
        } else {
            mOrigin.onCdnAudienceNumberChanged(cdnAudienceChanged);
        }
    }

    private void relayCdnAudienceNumberChanged(int cdnAudienceChanged) {
        mOrigin.onCdnAudienceNumberChanged(cdnAudienceChanged
        );
    }

    /**
     * Relays the audience record together with isBePromoted. The object is not inspected here, so
     * a null audienceInfo reaches mOrigin unchanged.
     */
    @Override
    public void onChairmanConvertRole(final ConfUserInfo audienceInfo,
            final boolean isBePromoted) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayChairmanConvertRole(audienceInfo, isBePromoted));
        } else {
            mOrigin.onChairmanConvertRole(audienceInfo, isBePromoted);
        }
    }

    private void relayChairmanConvertRole(ConfUserInfo audienceInfo, boolean isBePromoted) {
        mOrigin.onChairmanConvertRole(audienceInfo, isBePromoted);
    }

    /**
     * mediaType and capacityState are plain ints passed through without range checks. Any value,
     * negatives included, goes to the delegate exactly as received.
     */
    @Override
    public void onChangeMediaState(final int mediaType, final int capacityState) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayChangeMediaState(mediaType, capacityState));
        } else {
            mOrigin.onChangeMediaState(mediaType, capacityState);
        }
    }

    private void relayChangeMediaState(int mediaType, int capacityState) {
        mOrigin.onChangeMediaState(mediaType, capacityState);
    }

    /**
     * The single-argument overload. It reaches the one-argument relayConferenceOpenCamera, which
     * calls the one-argument onConferenceOpenCamera on mOrigin and never the two-argument form.
     */
    @Override
    public void onConferenceOpenCamera(final boolean isOpen) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayConferenceOpenCamera(isOpen));
        } else {
            mOrigin.onConferenceOpenCamera(isOpen);
        }
    }

    private void relayConferenceOpenCamera(boolean isOpen) {
        mOrigin.onConferenceOpenCamera(isOpen);
    }

    /**
     * The two-argument overload. The lambda picks the two-parameter relayConferenceOpenCamera by
     * arity, so isForced is kept and the delegate's two-argument method is the one invoked.
     */
    @Override
    public void onConferenceOpenCamera(final boolean isOpen, final boolean isForced) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayConferenceOpenCamera(isOpen, isForced));
        } else {
            mOrigin.onConferenceOpenCamera(isOpen, isForced);
        }
    }

    /**
     * Overloads the relay above. Java resolves the call inside the two-argument lambda by
     * parameter count and types, so changing this parameter list changes which relay, and hence
     * which delegate method, that lambda reaches.
     */
    private void relayConferenceOpenCamera(boolean isOpen, boolean isForced) {
        mOrigin.onConferenceOpenCamera(isOpen, isForced);
    }

    /**
     * Has no arguments, so the lambda captures only this. The delegate is read through mOrigin
     * when relayUserLeaveWaitingRoom runs.
     */
    @Override
    public void onUserLeaveWaitingRoom() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserLeaveWaitingRoom());
        } else {
            mOrigin.onUserLeaveWaitingRoom();
        }
    }

    private void relayUserLeaveWaitingRoom() {
        mOrigin.onUserLeaveWaitingRoom();
    }

    /**
     * An argument-free event with the same two paths. On the direct path, any exception thrown by
     * mOrigin propagates to whoever called onUserPutDown. On the posted path, it surfaces wherever
     * the handler runs the lambda.
     */
    @Override
    public void onUserPutDown() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserPutDown());
        } else {
            mOrigin.onUserPutDown();
        }
    }

    private void relayUserPutDown() {
        mOrigin.onUserPutDown();
    }

    /**
     * The int result is forwarded as received; this class draws no distinction between success and
     * failure codes.
     */
    @Override
    public void onOperaUpdateTranscoding(final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperaUpdateTranscoding(result));
        } else {
            mOrigin.onOperaUpdateTranscoding(result);
        }
    }

    private void relayOperaUpdateTranscoding(int result) {
        mOrigin.onOperaUpdateTranscoding(result);
    }

    /**
     * Forwards result only; no user data travels with this callback, unlike onQueryWaitingUserList
     * further down, which also carries a list.
     */
    @Override
    public void onReplyWaitingUsers(final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayReplyWaitingUsers(result));
        } else {
            mOrigin.onReplyWaitingUsers(result);
        }
    }

    private void relayReplyWaitingUsers(int result) {
        mOrigin.onReplyWaitingUsers(result);
    }

    /**
     * The boolean is relayed exactly, so false is delivered through the same path as true and
     * nothing is dropped.
     */
    @Override
    public void onConferenceOpenCloudRecord(final boolean isOpen) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayConferenceOpenCloudRecord(isOpen));
        } else {
            mOrigin.onConferenceOpenCloudRecord(isOpen);
        }
    }

    private void relayConferenceOpenCloudRecord(boolean isOpen) {
        mOrigin.onConferenceOpenCloudRecord(isOpen);
    }

    /**
     * A result code and two objects are captured together in one lambda, so all three reach
     * mOrigin in a single call rather than separately.
     */
    @Override
    public void onJoinConf(final int resultCode, final ConfUserInfo confUserInfo,
            final ConferenceStateInfo conferenceStateInfo) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayJoinConf(resultCode, confUserInfo,
                    conferenceStateInfo));
        } else {
            mOrigin.onJoinConf(resultCode, confUserInfo, conferenceStateInfo);
        }
    }

    private void relayJoinConf(int resultCode, ConfUserInfo confUserInfo,
            ConferenceStateInfo conferenceStateInfo) {
        mOrigin.onJoinConf(resultCode, confUserInfo, conferenceStateInfo);
    }

    /**
     * The reason code passes through unmapped. The wrapper holds no conference state to clear
     * afterwards, since its only fields are TAG and mOrigin.
     */
    @Override
    public void onLeaveConf(final int reason) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayLeaveConf(reason));
        } else {
            mOrigin.onLeaveConf(reason);
        }
    }

    private void relayLeaveConf(int reason) {
        mOrigin.onLeaveConf(reason);
    }

    /**
     * associatedConfId is an int and confUserInfo a reference; both go out in the order they
     * arrive, and the object is not copied.
     */
    @Override
    public void onLinkMic(final int associatedConfId,
            final ConfUserInfo confUserInfo) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayLinkMic(associatedConfId, confUserInfo));
        } else {
            mOrigin.onLinkMic(associatedConfId, confUserInfo);
        }
    }

    private void relayLinkMic(int associatedConfId, ConfUserInfo confUserInfo) {
        mOrigin.onLinkMic(associatedConfId, confUserInfo);
    }

    /**
     * Carries no payload. Posting still allocates one lambda per event, while the direct path
     * allocates nothing.
     */
    @Override
    public void onMediaAbilityReady() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayMediaAbilityReady());
        } else {
            mOrigin.onMediaAbilityReady();
        }
    }

    private void relayMediaAbilityReady() {
        mOrigin.onMediaAbilityReady();
    }

    /**
     * Parameterless, with nothing to capture beyond this; it goes to onMute on the delegate
     * through relayMute.
     */
    @Override
    public void onMute() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayMute());
        } else {
            mOrigin.onMute();
        }
    }

    private void relayMute() {
        mOrigin.onMute();
    }

    /**
     * enable is captured by value. A true followed quickly by a false become two independent
     * posts, and their relative order at the delegate is up to the handler when both are posted.
     */
    @Override
    public void onMuteAll(final boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayMuteAll(enable));
        } else {
            mOrigin.onMuteAll(enable);
        }
    }

    private void relayMuteAll(boolean enable) {
        mOrigin.onMuteAll(enable);
    }

    /**
     * Mirrors onMuteAll for the camera variant. Each has its own relay, so the delegate method
     * called always matches the one received.
     */
    @Override
    public void onMuteAllCamera(final boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayMuteAllCamera(enable));
        } else {
            mOrigin.onMuteAllCamera(enable);
        }
    }

    private void relayMuteAllCamera(boolean enable) {
        mOrigin.onMuteAllCamera(enable);
    }

    /**
     * The String-id overload of onNetworkQuality. It relays through relayNetworkQuality, while the
     * ConfUserInfo overload further down uses relayNetworkQualityInfo, so the two paths never
     * cross.
     */
    @Override
    public void onNetworkQuality(final String remoteId, final int remoteToLocalQualityValue,
            final int localToRemotequalityValue) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayNetworkQuality(remoteId, remoteToLocalQualityValue,
                    localToRemotequalityValue));
        } else {
            mOrigin.onNetworkQuality(remoteId, remoteToLocalQualityValue,
                    localToRemotequalityValue);
        }
    }

    /**
     * Passes both quality ints in their received order. Swapping the two parameters here would
     * still compile because both are int, so their order has to be kept by hand.
     */
    private void relayNetworkQuality(String remoteId, int remoteToLocalQualityValue,
            int localToRemotequalityValue) {
        mOrigin.onNetworkQuality(remoteId, remoteToLocalQualityValue,
                localToRemotequalityValue);
    }

    /**
     * resultCode goes to mOrigin.onNotify untouched. onStateChange and onWsStateChange also carry
     * a resultCode, each through its own relay.
     */
    @Override
    public void onNotify(final int resultCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayNotify(resultCode));
        } else {
            mOrigin.onNotify(resultCode);
        }
    }

    private void relayNotify(int resultCode) {
        mOrigin.onNotify(resultCode);
    }

    /**
     * appData is forwarded as is. onAppData further down also takes a single String but targets a
     * different delegate method, so the two are not interchangeable.
     */
    @Override
    public void onNotifyAppData(final String appData) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayNotifyAppData(appData));
        } else {
            mOrigin.onNotifyAppData(appData);
        }
    }

    private void relayNotifyAppData(String appData) {
        mOrigin.onNotifyAppData(appData);
    }

    /**
     * Both arguments are int, including enable, so it is relayed as a number rather than a boolean
     * and the delegate decides how to read it.
     */
    @Override
    public void onOperAllShare(final int result, final int enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperAllShare(result, enable));
        } else {
            mOrigin.onOperAllShare(result, enable);
        }
    }

    private void relayOperAllShare(int result, int enable) {
        mOrigin.onOperAllShare(result, enable);
    }

    /**
     * Here enable is a boolean, unlike in onOperAllShare. result comes first in both, and that
     * order is preserved on each path.
     */
    @Override
    public void onOperAllowLinkMic(final int result, final boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperAllowLinkMic(result, enable));
        } else {
            mOrigin.onOperAllowLinkMic(result, enable);
        }
    }

    private void relayOperAllowLinkMic(int result, boolean enable) {
        mOrigin.onOperAllowLinkMic(result, enable);
    }

    /**
     * Same shape as onOperAllowLinkMic, int then boolean, routed to onOperAllowOpenMic on mOrigin
     * through relayOperAllowOpenMic.
     */
    @Override
    public void onOperAllowOpenMic(final int result, final boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperAllowOpenMic(result, enable));
        } else {
            mOrigin.onOperAllowOpenMic(result, enable);
        }
    }

    private void relayOperAllowOpenMic(int result, boolean enable) {
        mOrigin.onOperAllowOpenMic(result, enable);
    }

    /**
     * targetUserId follows the flag. A null id is not rejected here and reaches the delegate on
     * either path.
     */
    @Override
    public void onOperAllowUserCamera(final int result, final boolean enable,
            final String targetUserId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperAllowUserCamera(result, enable, targetUserId));
        } else {
            mOrigin.onOperAllowUserCamera(result, enable, targetUserId);
        }
    }

    private void relayOperAllowUserCamera(int result, boolean enable, String targetUserId) {
        mOrigin.onOperAllowUserCamera(result, enable, targetUserId);
    }

    /**
     * Two ints, result and enable, as in onOperAllShare. Because they share a type, the relay
     * keeps them apart only by position.
     */
    @Override
    public void onOperApplyChairman(final int result, final int enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperApplyChairman(result, enable));
        } else {
            mOrigin.onOperApplyChairman(result, enable);
        }
    }

    private void relayOperApplyChairman(int result, int enable) {
        mOrigin.onOperApplyChairman(result, enable);
    }

    /**
     * An int result plus a boolean enable, forwarded without change through relayOperApplyLinkMic.
     */
    @Override
    public void onOperApplyLinkMic(final int result, final boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperApplyLinkMic(result, enable));
        } else {
            mOrigin.onOperApplyLinkMic(result, enable);
        }
    }

    private void relayOperApplyLinkMic(int result, boolean enable) {
        mOrigin.onOperApplyLinkMic(result, enable);
    }

    /**
     * operResult, isBroadcast and userId are relayed together. onBroadcastUserVideo near the end
     * of the class carries no result code and has its own relay.
     */
    @Override
    public void onOperBroadcastUserVideo(final int operResult, final boolean isBroadcast,
            final String userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperBroadcastUserVideo(operResult, isBroadcast, userId));
        } else {
            mOrigin.onOperBroadcastUserVideo(operResult, isBroadcast, userId);
        }
    }

    private void relayOperBroadcastUserVideo(int operResult, boolean isBroadcast, String userId) {
        mOrigin.onOperBroadcastUserVideo(operResult, isBroadcast, userId);
    }

    /**
     * viewState is a single int forwarded as received. The boolean callback
     * onAudienceViewingStateChanged is separate and has its own relay.
     */
    @Override
    public void onOperChangeAudienceViewingState(final int viewState) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperChangeAudienceViewingState(viewState));
        } else {
            mOrigin.onOperChangeAudienceViewingState(viewState);
        }
    }

    private void relayOperChangeAudienceViewingState(int viewState) {
        mOrigin.onOperChangeAudienceViewingState(viewState);
    }

    /**
     * The two ints, result and enable, sit on either side of userId. Swapping userId with an int
     * would not compile, but swapping result with enable would.
     */
    @Override
    public void onOperChangeMediaState(final int result, final String userId,
            final int enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperChangeMediaState(result, userId, enable));
        } else {
            mOrigin.onOperChangeMediaState(result, userId, enable);
        }
    }

    private void relayOperChangeMediaState(int result, String userId, int enable) {
        mOrigin.onOperChangeMediaState(result, userId, enable);
    }

    /**
     * result goes through unchanged. onWebinarPreparationModeChange is a separate callback that
     * also carries a single int and has its own relay.
     */
    @Override
    public void onOperClosePreparationMode(final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperClosePreparationMode(result));
        } else {
            mOrigin.onOperClosePreparationMode(result);
        }
    }

    private void relayOperClosePreparationMode(int result) {
        mOrigin.onOperClosePreparationMode(result);
    }

    /**
     * Forwards result and appUserId. String is immutable, so capturing it in the lambda needs no
     * copy to keep its value.
     */
    @Override
    public void onOperConvertAudienceRole(final int result, final String appUserId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperConvertAudienceRole(result, appUserId));
        } else {
            mOrigin.onOperConvertAudienceRole(result, appUserId);
        }
    }

    private void relayOperConvertAudienceRole(int result, String appUserId) {
        mOrigin.onOperConvertAudienceRole(result, appUserId);
    }

    /**
     * result, isGroupChair and userId are forwarded in that order. onApplyLinkMic carries the same
     * kinds of values but begins with the boolean.
     */
    @Override
    public void onOperInviteLinkMic(final int result, final boolean isGroupChair,
            final String userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperInviteLinkMic(result, isGroupChair, userId));
        } else {
            mOrigin.onOperInviteLinkMic(result, isGroupChair, userId);
        }
    }

    private void relayOperInviteLinkMic(int result, boolean isGroupChair, String userId) {
        mOrigin.onOperInviteLinkMic(result, isGroupChair, userId);
    }

    /**
     * The list reference is captured, not copied, so an element added or removed before the relay
     * runs is seen by mOrigin. An empty or null list passes through as is.
     */
    @Override
    public void onOperInviteParticipant(final int result,
            final List<ConfUserInfo> confUserInfos) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperInviteParticipant(result, confUserInfos));
        } else {
            mOrigin.onOperInviteParticipant(result, confUserInfos);
        }
    }

    private void relayOperInviteParticipant(int result,
            List<ConfUserInfo> confUserInfos) {
        mOrigin.onOperInviteParticipant(result, confUserInfos);
    }

    /**
     * result and userId are relayed unchanged; the wrapper keeps no participant roster to update.
     */
    @Override
    public void onOperKickoffParticipant(final int result, final String userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperKickoffParticipant(result, userId));
        } else {
            mOrigin.onOperKickoffParticipant(result, userId);
        }
    }

    private void relayOperKickoffParticipant(int result, String userId) {
        mOrigin.onOperKickoffParticipant(result, userId);
    }

    /**
     * confLockState follows result. onConfLockStateChange later in the class takes the same
     * int-then-boolean pair but goes to a different delegate method.
     */
    @Override
    public void onOperLockConference(final int result, final boolean confLockState) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperLockConference(result, confLockState));
        } else {
            mOrigin.onOperLockConference(result, confLockState);
        }
    }

    private void relayOperLockConference(int result, boolean confLockState) {
        mOrigin.onOperLockConference(result, confLockState);
    }

    /**
     * operation, isOpenOrMute and confUserInfo are captured together; the ConfUserInfo is the same
     * object the caller passed in.
     */
    @Override
    public void onOperMute(final int operation, final boolean isOpenOrMute,
            final ConfUserInfo confUserInfo) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperMute(operation, isOpenOrMute, confUserInfo));
        } else {
            mOrigin.onOperMute(operation, isOpenOrMute, confUserInfo);
        }
    }

    private void relayOperMute(int operation, boolean isOpenOrMute, ConfUserInfo confUserInfo) {
        mOrigin.onOperMute(operation, isOpenOrMute, confUserInfo);
    }

    /**
     * The two-argument form without a user record, otherwise dispatched like onOperMute.
     */
    @Override
    public void onOperMuteAll(final int operation, final boolean isOpenOrMute) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperMuteAll(operation, isOpenOrMute));
        } else {
            mOrigin.onOperMuteAll(operation, isOpenOrMute);
        }
    }

    private void relayOperMuteAll(int operation, boolean isOpenOrMute) {
        mOrigin.onOperMuteAll(operation, isOpenOrMute);
    }

    /**
     * The same int-then-boolean pair as onOperMuteAll, sent to onOperMuteVoice on the delegate.
     */
    @Override
    public void onOperMuteVoice(final int operation, final boolean isOpenOrMute) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperMuteVoice(operation, isOpenOrMute));
        } else {
            mOrigin.onOperMuteVoice(operation, isOpenOrMute);
        }
    }

    private void relayOperMuteVoice(int operation, boolean isOpenOrMute) {
        mOrigin.onOperMuteVoice(operation, isOpenOrMute);
    }

    /**
     * result and isOpenOrClose are relayed. The per-user variants are the two onOperOpenUserCamera
     * overloads below, each with its own relay.
     */
    @Override
    public void onOperOpenCamera(final int result, final boolean isOpenOrClose) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperOpenCamera(result, isOpenOrClose));
        } else {
            mOrigin.onOperOpenCamera(result, isOpenOrClose);
        }
    }

    private void relayOperOpenCamera(int result, boolean isOpenOrClose) {
        mOrigin.onOperOpenCamera(result, isOpenOrClose);
    }

    /**
     * The four-argument overload with two booleans. Its relay is relayOperOpenCameraInfo, separate
     * from relayOperOpenUserCameraInfo used by the other overload, so each overload reaches its
     * own delegate method.
     */
    @Override
    public void onOperOpenUserCamera(final int result, final boolean isOpenOrClose,
            final boolean enable, final String userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperOpenCameraInfo(result, isOpenOrClose, enable, userId));
        } else {
            mOrigin.onOperOpenUserCamera(result, isOpenOrClose, enable, userId);
        }
    }

    /**
     * isOpenOrClose and enable are both boolean. Exchanging them here would compile and invert
     * what the delegate receives, so their positions must match the override.
     */
    private void relayOperOpenCameraInfo(int result, boolean isOpenOrClose, boolean enable,
            String userId) {
        mOrigin.onOperOpenUserCamera(result, isOpenOrClose, enable, userId);
    }

    /**
     * An int result and a boolean enable, forwarded through relayOperRaiseHand in that order.
     */
    @Override
    public void onOperRaiseHand(final int result, final boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperRaiseHand(result, enable));
        } else {
            mOrigin.onOperRaiseHand(result, enable);
        }
    }

    private void relayOperRaiseHand(int result, boolean enable) {
        mOrigin.onOperRaiseHand(result, enable);
    }

    /**
     * remoteUserId is the third argument. onRespondApplyLinkMic further down carries only a
     * boolean and has its own relay.
     */
    @Override
    public void onOperRespondApplyLinkMic(final int result, final boolean enable,
            final String remoteUserId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperRespondApplyLinkMic(result, enable, remoteUserId));
        } else {
            mOrigin.onOperRespondApplyLinkMic(result, enable, remoteUserId);
        }
    }

    private void relayOperRespondApplyLinkMic(int result, boolean enable, String remoteUserId) {
        mOrigin.onOperRespondApplyLinkMic(result, enable, remoteUserId);
    }

    /**
     * Forwards result and enable only; no user id travels with this callback.
     */
    @Override
    public void onOperRespondInviteLinkMic(final int result, final boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperRespondInviteLinkMic(result, enable));
        } else {
            mOrigin.onOperRespondInviteLinkMic(result, enable);
        }
    }

    private void relayOperRespondInviteLinkMic(int result, boolean enable) {
        mOrigin.onOperRespondInviteLinkMic(result, enable);
    }

    /**
     * mediaCapacity is a primitive int here, whereas the audience counterpart below takes an
     * Integer and so can carry null.
     */
    @Override
    public void onOperSetAttendeeMediaRight(final int result, final String appUserId,
            final int mediaCapacity) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperSetAttendeeMediaRight(result, appUserId, mediaCapacity));
        } else {
            mOrigin.onOperSetAttendeeMediaRight(result, appUserId, mediaCapacity);
        }
    }

    private void relayOperSetAttendeeMediaRight(int result, String appUserId, int mediaCapacity) {
        mOrigin.onOperSetAttendeeMediaRight(result, appUserId, mediaCapacity);
    }

    /**
     * mediaCapacity is a boxed Integer that is never unboxed on either path, so a null value
     * reaches the delegate without a NullPointerException in this class.
     */
    @Override
    public void onOperSetAudienceMediaRight(final int result, final String appUserId,
            final Integer mediaCapacity) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperSetAudienceMediaRight(result, appUserId, mediaCapacity));
        } else {
            mOrigin.onOperSetAudienceMediaRight(result, appUserId, mediaCapacity);
        }
    }

    private void relayOperSetAudienceMediaRight(int result, String appUserId,
            Integer mediaCapacity) {
        mOrigin.onOperSetAudienceMediaRight(result, appUserId, mediaCapacity);
    }

    /**
     * isGiveCoChairman comes last, after result and userId; all three are relayed in place.
     */
    @Override
    public void onOperSetCoChairman(final int result, final String userId,
            final boolean isGiveCoChairman) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperSetCoChairman(result, userId, isGiveCoChairman));
        } else {
            mOrigin.onOperSetCoChairman(result, userId, isGiveCoChairman);
        }
    }

    private void relayOperSetCoChairman(int result, String userId, boolean isGiveCoChairman) {
        mOrigin.onOperSetCoChairman(result, userId, isGiveCoChairman);
    }

    /**
     * Only a result int is forwarded. The extension map itself arrives through
     * onConfExtensionsChange.
     */
    @Override
    public void onOperSetConfExtensions(final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperSetConfExtensions(result));
        } else {
            mOrigin.onOperSetConfExtensions(result);
        }
    }

    private void relayOperSetConfExtensions(int result) {
        mOrigin.onOperSetConfExtensions(result);
    }

    /**
     * result and name are relayed; the name is not stored or checked here.
     */
    @Override
    public void onOperSetNickname(final int result, final String name) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperSetNickname(result, name));
        } else {
            mOrigin.onOperSetNickname(result, name);
        }
    }

    private void relayOperSetNickname(int result, String name) {
        mOrigin.onOperSetNickname(result, name);
    }

    /**
     * enable is an Integer, so, as in onOperSetAudienceMediaRight, a null passes straight through
     * without unboxing.
     */
    @Override
    public void onOperSetShareState(final int result, final Integer enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperSetShareState(result, enable));
        } else {
            mOrigin.onOperSetShareState(result, enable);
        }
    }

    private void relayOperSetShareState(int result, Integer enable) {
        mOrigin.onOperSetShareState(result, enable);
    }

    /**
     * The same int-and-Integer shape as onOperSetShareState, sent to a different delegate method
     * through its own relay.
     */
    @Override
    public void onOperSetState(final int result, final Integer enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperSetState(result, enable));
        } else {
            mOrigin.onOperSetState(result, enable);
        }
    }

    private void relayOperSetState(int result, Integer enable) {
        mOrigin.onOperSetState(result, enable);
    }

    /**
     * A single result int, forwarded as received through relayOperShareBaseRsp.
     */
    @Override
    public void onOperShareBaseRsp(final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperShareBaseRsp(result));
        } else {
            mOrigin.onOperShareBaseRsp(result);
        }
    }

    private void relayOperShareBaseRsp(int result) {
        mOrigin.onOperShareBaseRsp(result);
    }

    /**
     * Forwards only result. onOperStopUserLinkMic below adds the target userId.
     */
    @Override
    public void onOperStopLinkMic(final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperStopLinkMic(result));
        } else {
            mOrigin.onOperStopLinkMic(result);
        }
    }

    private void relayOperStopLinkMic(int result) {
        mOrigin.onOperStopLinkMic(result);
    }

    /**
     * result and userId are relayed in the order they arrive.
     */
    @Override
    public void onOperStopUserLinkMic(final int result, final String userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperStopUserLinkMic(result, userId));
        } else {
            mOrigin.onOperStopUserLinkMic(result, userId);
        }
    }

    private void relayOperStopUserLinkMic(int result, String userId) {
        mOrigin.onOperStopUserLinkMic(result, userId);
    }

    /**
     * Both arguments are int; enable is not turned into a boolean here.
     */
    @Override
    public void onOperSwitchWaitingRoomState(final int result, final int enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperSwitchWaitingRoomState(result, enable));
        } else {
            mOrigin.onOperSwitchWaitingRoomState(result, enable);
        }
    }

    private void relayOperSwitchWaitingRoomState(int result, int enable) {
        mOrigin.onOperSwitchWaitingRoomState(result, enable);
    }

    /**
     * The chairmanCapacity int follows appUserId, and all three values reach
     * onOperTransferChairman on mOrigin unchanged.
     */
    @Override
    public void onOperTransferChairman(final int result, final String appUserId,
            final int chairmanCapacity) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperTransferChairman(result, appUserId, chairmanCapacity));
        } else {
            mOrigin.onOperTransferChairman(result, appUserId, chairmanCapacity);
        }
    }

    private void relayOperTransferChairman(int result, String appUserId, int chairmanCapacity) {
        mOrigin.onOperTransferChairman(result, appUserId, chairmanCapacity);
    }

    /**
     * userListJson is passed on as the raw String. The wrapper does not parse it, so malformed or
     * empty text reaches the delegate as is.
     */
    @Override
    public void onOperUnhandsParticipant(final int result, final String userListJson) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperUnhandsParticipant(result, userListJson));
        } else {
            mOrigin.onOperUnhandsParticipant(result, userListJson);
        }
    }

    private void relayOperUnhandsParticipant(int result, String userListJson) {
        mOrigin.onOperUnhandsParticipant(result, userListJson);
    }

    /**
     * A single result, forwarded. The start and stop recording results come through two separate
     * overrides, each with its own relay.
     */
    @Override
    public void onOperaStartCloudRecord(final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperaStartCloudRecord(result));
        } else {
            mOrigin.onOperaStartCloudRecord(result);
        }
    }

    private void relayOperaStartCloudRecord(int result) {
        mOrigin.onOperaStartCloudRecord(result);
    }

    /**
     * The relay's name, relayStartPushStream, differs from the callback name, but it still calls
     * onOperaStartPushStream2CdnLiveCast on mOrigin.
     */
    @Override
    public void onOperaStartPushStream2CdnLiveCast(final int operationResult) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayStartPushStream(operationResult));
        } else {
            mOrigin.onOperaStartPushStream2CdnLiveCast(operationResult);
        }
    }

    private void relayStartPushStream(int operationResult) {
        mOrigin.onOperaStartPushStream2CdnLiveCast(operationResult);
    }

    /**
     * result is forwarded through relayOperaStopCloudRecord.
     */
    @Override
    public void onOperaStopCloudRecord(final int result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayOperaStopCloudRecord(result));
        } else {
            mOrigin.onOperaStopCloudRecord(result);
        }
    }

    private void relayOperaStopCloudRecord(int result) {
        mOrigin.onOperaStopCloudRecord(result);
    }

    /**
     * Paired with the start override above. Its relay, relayStopPushStream, calls the matching
     * stop method on mOrigin.
     */
    @Override
    public void onOperaStopPushStream2CdnLiveCast(final int operationResult) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayStopPushStream(operationResult));
        } else {
            mOrigin.onOperaStopPushStream2CdnLiveCast(operationResult);
        }
    }

    private void relayStopPushStream(int operationResult) {
        mOrigin.onOperaStopPushStream2CdnLiveCast(operationResult);
    }

    /**
     * operationResult and the user list are relayed together. The list is the caller's own object,
     * so its state at run time is what the delegate sees.
     */
    @Override
    public void onQueryWaitingUserList(final int operationResult,
            final List<ConfUserInfo> userList) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayQueryWaitingUserList(operationResult, userList));
        } else {
            mOrigin.onQueryWaitingUserList(operationResult, userList);
        }
    }

    private void relayQueryWaitingUserList(int operationResult, List<ConfUserInfo> userList) {
        mOrigin.onQueryWaitingUserList(operationResult, userList);
    }

    /**
     * Carries no payload and is delivered through relayReJoinConfSuccess or directly.
     */
    @Override
    public void onReJoinConfSuccess() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayReJoinConfSuccess());
        } else {
            mOrigin.onReJoinConfSuccess();
        }
    }

    private void relayReJoinConfSuccess() {
        mOrigin.onReJoinConfSuccess();
    }

    /**
     * The confId String is forwarded; the wrapper tracks no chair state of its own.
     */
    @Override
    public void onReleaseChairman(final String confId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayReleaseChairman(confId));
        } else {
            mOrigin.onReleaseChairman(confId);
        }
    }

    private void relayReleaseChairman(String confId) {
        mOrigin.onReleaseChairman(confId);
    }

    /**
     * agreed is the only value, captured by value in the lambda.
     */
    @Override
    public void onRespondApplyLinkMic(final boolean agreed) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayRespondApplyLinkMic(agreed));
        } else {
            mOrigin.onRespondApplyLinkMic(agreed);
        }
    }

    private void relayRespondApplyLinkMic(boolean agreed) {
        mOrigin.onRespondApplyLinkMic(agreed);
    }

    /**
     * accepted, then userId, in the order received.
     */
    @Override
    public void onRespondInviteLinkMic(final boolean accepted, final String userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayRespondInviteLinkMic(accepted, userId));
        } else {
            mOrigin.onRespondInviteLinkMic(accepted, userId);
        }
    }

    private void relayRespondInviteLinkMic(boolean accepted, String userId) {
        mOrigin.onRespondInviteLinkMic(accepted, userId);
    }

    /**
     * appUserId is forwarded as is; a null id is not filtered.
     */
    @Override
    public void onShareInvited(final String appUserId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayShareInvited(appUserId));
        } else {
            mOrigin.onShareInvited(appUserId);
        }
    }

    private void relayShareInvited(String appUserId) {
        mOrigin.onShareInvited(appUserId);
    }

    /**
     * The ShareStateInfo object is passed by reference on both paths; none of its fields are read
     * here.
     */
    @Override
    public void onShareState(final ShareStateInfo shareStateInfo) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayShareState(shareStateInfo));
        } else {
            mOrigin.onShareState(shareStateInfo);
        }
    }

    private void relayShareState(ShareStateInfo shareStateInfo) {
        mOrigin.onShareState(shareStateInfo);
    }

    /**
     * Takes the same argument type as onShareState but has a separate delegate method and relay,
     * so the two events stay distinct downstream.
     */
    @Override
    public void onShareSwitched(final ShareStateInfo shareStateInfo) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayShareSwitched(shareStateInfo));
        } else {
            mOrigin.onShareSwitched(shareStateInfo);
        }
    }

    private void relayShareSwitched(ShareStateInfo shareStateInfo) {
        mOrigin.onShareSwitched(shareStateInfo);
    }

    /**
     * The show flag is relayed unchanged.
     */
    @Override
    public void onShowSmallVideoScreen(final boolean show) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayShowSmallVideoScreen(show));
        } else {
            mOrigin.onShowSmallVideoScreen(show);
        }
    }

    private void relayShowSmallVideoScreen(boolean show) {
        mOrigin.onShowSmallVideoScreen(show);
    }

    /**
     * networkState and resultCode are both int. onWsStateChange has an identical signature, and
     * only the method name keeps the two apart.
     */
    @Override
    public void onStateChange(final int networkState, final int resultCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayStateChange(networkState, resultCode));
        } else {
            mOrigin.onStateChange(networkState, resultCode);
        }
    }

    private void relayStateChange(int networkState, int resultCode) {
        mOrigin.onStateChange(networkState, resultCode);
    }

    /**
     * appUserId is forwarded without any check.
     */
    @Override
    public void onStopShareApply(final String appUserId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayStopShareApply(appUserId));
        } else {
            mOrigin.onStopShareApply(appUserId);
        }
    }

    private void relayStopShareApply(String appUserId) {
        mOrigin.onStopShareApply(appUserId);
    }

    /**
     * Has no arguments and is relayed through relayStopUserLinkMic.
     */
    @Override
    public void onStopUserLinkMic() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayStopUserLinkMic());
        } else {
            mOrigin.onStopUserLinkMic();
        }
    }

    private void relayStopUserLinkMic() {
        mOrigin.onStopUserLinkMic();
    }

    /**
     * Carries no payload. The wrapper takes no action of its own here, such as clearing mOrigin;
     * it only forwards.
     */
    @Override
    public void onTokenError() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayTokenError());
        } else {
            mOrigin.onTokenError();
        }
    }

    private void relayTokenError() {
        mOrigin.onTokenError();
    }

    /**
     * accessToken is captured in the lambda and passed on; this class neither stores it nor writes
     * it anywhere.
     */
    @Override
    public void onTokenWillExpire(final String accessToken) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayTokenWillExpire(accessToken));
        } else {
            mOrigin.onTokenWillExpire(accessToken);
        }
    }

    private void relayTokenWillExpire(String accessToken) {
        mOrigin.onTokenWillExpire(accessToken);
    }

    /**
     * The chairmanId String is forwarded unchanged.
     */
    @Override
    public void onUpdateChairman(final String chairmanId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUpdateChairman(chairmanId));
        } else {
            mOrigin.onUpdateChairman(chairmanId);
        }
    }

    private void relayUpdateChairman(String chairmanId) {
        mOrigin.onUpdateChairman(chairmanId);
    }

    /**
     * Parameterless; on the direct path the delegate finishes before control returns to the
     * caller.
     */
    @Override
    public void onUpdateConf() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUpdateConf());
        } else {
            mOrigin.onUpdateConf();
        }
    }

    private void relayUpdateConf() {
        mOrigin.onUpdateConf();
    }

    /**
     * Parameterless, with the same two paths as the other argument-free callbacks.
     */
    @Override
    public void onUpgradeP2PToConf() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUpgradeP2PToConf());
        } else {
            mOrigin.onUpgradeP2PToConf();
        }
    }

    private void relayUpgradeP2PToConf() {
        mOrigin.onUpgradeP2PToConf();
    }

    /**
     * The ConfUserInfo list is handed over by reference. The list callbacks that follow all pass
     * their list the same way.
     */
    @Override
    public void onUserHandsUp(final List<ConfUserInfo> confUserInfos) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserHandsUp(confUserInfos));
        } else {
            mOrigin.onUserHandsUp(confUserInfos);
        }
    }

    private void relayUserHandsUp(List<ConfUserInfo> confUserInfos) {
        mOrigin.onUserHandsUp(confUserInfos);
    }

    /**
     * The confUserInfos reference is forwarded as is; a null list is not replaced by an empty one.
     */
    @Override
    public void onUserJoinWaitingRoom(final List<ConfUserInfo> confUserInfos) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserJoinWaitingRoom(confUserInfos));
        } else {
            mOrigin.onUserJoinWaitingRoom(confUserInfos);
        }
    }

    private void relayUserJoinWaitingRoom(List<ConfUserInfo> confUserInfos) {
        mOrigin.onUserJoinWaitingRoom(confUserInfos);
    }

    /**
     * isNotifyMinutes travels alongside the list in the same lambda, so both values arrive at the
     * delegate together.
     */
    @Override
    public void onUserJoined(final List<ConfUserInfo> confUserInfos,
            final boolean isNotifyMinutes) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserJoined(confUserInfos, isNotifyMinutes));
        } else {
            mOrigin.onUserJoined(confUserInfos, isNotifyMinutes);
        }
    }

    private void relayUserJoined(List<ConfUserInfo> confUserInfos, boolean isNotifyMinutes) {
        mOrigin.onUserJoined(confUserInfos, isNotifyMinutes);
    }

    /**
     * The list is forwarded by reference through relayUserKickOut.
     */
    @Override
    public void onUserKickOut(final List<ConfUserInfo> confUserInfos) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserKickOut(confUserInfos));
        } else {
            mOrigin.onUserKickOut(confUserInfos);
        }
    }

    private void relayUserKickOut(List<ConfUserInfo> confUserInfos) {
        mOrigin.onUserKickOut(confUserInfos);
    }

    /**
     * The parameter is named confUserInfo but is a List like those of its neighbours, and it is
     * forwarded the same way.
     */
    @Override
    public void onUserLeave(final List<ConfUserInfo> confUserInfo) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserLeave(confUserInfo));
        } else {
            mOrigin.onUserLeave(confUserInfo);
        }
    }

    private void relayUserLeave(List<ConfUserInfo> confUserInfo) {
        mOrigin.onUserLeave(confUserInfo);
    }

    /**
     * The list is handed to onUserNameChange on mOrigin without being read.
     */
    @Override
    public void onUserNameChange(final List<ConfUserInfo> confUserInfos) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserNameChange(confUserInfos));
        } else {
            mOrigin.onUserNameChange(confUserInfos);
        }
    }

    private void relayUserNameChange(List<ConfUserInfo> confUserInfos) {
        mOrigin.onUserNameChange(confUserInfos);
    }

    /**
     * The list reference goes through relayUserUpdate unchanged.
     */
    @Override
    public void onUserUpdate(final List<ConfUserInfo> confUserInfos) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayUserUpdate(confUserInfos));
        } else {
            mOrigin.onUserUpdate(confUserInfos);
        }
    }

    private void relayUserUpdate(List<ConfUserInfo> confUserInfos) {
        mOrigin.onUserUpdate(confUserInfos);
    }

    /**
     * enable is an int, forwarded without conversion.
     */
    @Override
    public void onWaitingRoomStateChange(final int enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayWaitingRoomStateChange(enable));
        } else {
            mOrigin.onWaitingRoomStateChange(enable);
        }
    }

    private void relayWaitingRoomStateChange(int enable) {
        mOrigin.onWaitingRoomStateChange(enable);
    }

    /**
     * Has the same signature as onStateChange and is routed to a different delegate method only by
     * its name.
     */
    @Override
    public void onWsStateChange(final int networkState, final int resultCode) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayWsStateChange(networkState, resultCode));
        } else {
            mOrigin.onWsStateChange(networkState, resultCode);
        }
    }

    private void relayWsStateChange(int networkState, int resultCode) {
        mOrigin.onWsStateChange(networkState, resultCode);
    }

    /**
     * A single int, forwarded as received.
     */
    @Override
    public void onWebinarPreparationModeChange(final int enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayWebinarPreparationModeChange(enable));
        } else {
            mOrigin.onWebinarPreparationModeChange(enable);
        }
    }

    private void relayWebinarPreparationModeChange(int enable) {
        mOrigin.onWebinarPreparationModeChange(enable);
    }

    /**
     * errorType is passed on as received, with no mapping.
     */
    @Override
    public void onWhiteboardInternalError(final int errorType) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayWhiteboardInternalError(errorType));
        } else {
            mOrigin.onWhiteboardInternalError(errorType);
        }

    }

    private void relayWhiteboardInternalError(int errorType) {
        mOrigin.onWhiteboardInternalError(errorType);
    }

    /**
     * The ConfUserInfo overload of onNetworkQuality, chosen at the call site by the declared type
     * of the first argument.
     */
    @Override
    public void onNetworkQuality(final ConfUserInfo confUserInfo,
            final int remoteToLocalQualityValue, final int localToRemotequalityValue) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayNetworkQualityInfo(confUserInfo, remoteToLocalQualityValue,
                    localToRemotequalityValue));
        } else {
            mOrigin.onNetworkQuality(confUserInfo, remoteToLocalQualityValue, localToRemotequalityValue);
        }
    }

    /**
     * Calls the ConfUserInfo overload on mOrigin, because the first argument here is declared
     * ConfUserInfo rather than String.
     */
    private void relayNetworkQualityInfo(ConfUserInfo confUserInfo, int remoteToLocalQualityValue,
            int localToRemotequalityValue) {
        mOrigin.onNetworkQuality(confUserInfo, remoteToLocalQualityValue, localToRemotequalityValue);
    }

    /**
     * These parameters are not declared final, yet the lambda can still capture them because none
     * is reassigned. Assigning to any of them in this method would stop the lambda from compiling.
     */
    @Override
    public void onOperOpenUserCamera(int operation, boolean isOpen, String resultCode, ConfUserInfo confUserInfo) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayOperOpenUserCameraInfo(operation, isOpen, resultCode, confUserInfo));
        } else {
            mOrigin.onOperOpenUserCamera(operation, isOpen, resultCode, confUserInfo);
        }
    }

    /**
     * In this overload resultCode is a String, and it is forwarded as text without being converted
     * to a number.
     */
    private void relayOperOpenUserCameraInfo(int operation, boolean isOpen, String resultCode, ConfUserInfo confUserInfo) {
        mOrigin.onOperOpenUserCamera(operation, isOpen, resultCode, confUserInfo);
    }

    /**
     * The enable flag is forwarded. Like the rest of this later group, its parameter is only
     * effectively final.
     */
    @Override
    public void onAllShareEnable(boolean enable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayAllShareEnable(enable));
        } else {
            mOrigin.onAllShareEnable(enable);
        }
    }

    private void relayAllShareEnable(boolean enable) {
        mOrigin.onAllShareEnable(enable);
    }

    /**
     * result is a boolean here, not an int, and is relayed as such.
     */
    @Override
    public void onAllowLinkMic(boolean result) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayAllowLinkMic(result));
        } else {
            mOrigin.onAllowLinkMic(result);
        }
    }

    private void relayAllowLinkMic(boolean result) {
        mOrigin.onAllowLinkMic(result);
    }

    /**
     * appData goes to onAppData, a different delegate method from onNotifyAppData, although both
     * take a single String.
     */
    @Override
    public void onAppData(String appData) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayAppData(appData));
        } else {
            mOrigin.onAppData(appData);
        }
    }

    private void relayAppData(String appData) {
        mOrigin.onAppData(appData);
    }

    /**
     * isBroadcast and userId are forwarded; no operation result accompanies them.
     */
    @Override
    public void onBroadcastUserVideo(boolean isBroadcast, String userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayBroadcastUserVideo(isBroadcast, userId));
        } else {
            mOrigin.onBroadcastUserVideo(isBroadcast, userId);
        }
    }

    private void relayBroadcastUserVideo(boolean isBroadcast, String userId) {
        mOrigin.onBroadcastUserVideo(isBroadcast, userId);
    }

    /**
     * userId is an int in this callback, unlike the String ids elsewhere, and it is relayed as an
     * int after commandData.
     */
    @Override
    public void onCommandData(String commandData, int userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayCommandData(commandData, userId));
        } else {
            mOrigin.onCommandData(commandData, userId);
        }
    }

    private void relayCommandData(String commandData, int userId) {
        mOrigin.onCommandData(commandData, userId);
    }

    /**
     * audienceNum is forwarded. onCdnAudienceNumberChanged is a separate count callback with its
     * own relay.
     */
    @Override
    public void onConfAudienceNumberChanged(int audienceNum) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayConfAudienceNumberChanged(audienceNum));
        } else {
            mOrigin.onConfAudienceNumberChanged(audienceNum);
        }
    }

    private void relayConfAudienceNumberChanged(int audienceNum) {
        mOrigin.onConfAudienceNumberChanged(audienceNum);
    }

    /**
     * Carries no payload and is relayed through relayConfCancel.
     */
    @Override
    public void onConfCancel() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayConfCancel());
        } else {
            mOrigin.onConfCancel();
        }
    }

    private void relayConfCancel() {
        mOrigin.onConfCancel();
    }

    /**
     * The map reference is passed on without copying, so entries changed before the relay runs are
     * what mOrigin sees.
     */
    @Override
    public void onConfExtensionsChange(Map<String, String> confExtensions) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayConfExtensionsChange(confExtensions));
        } else {
            mOrigin.onConfExtensionsChange(confExtensions);
        }
    }

    private void relayConfExtensionsChange(Map<String, String> confExtensions) {
        mOrigin.onConfExtensionsChange(confExtensions);
    }

    /**
     * An int result, then a boolean isLock, kept in that order.
     */
    @Override
    public void onConfLockStateChange(int result, boolean isLock) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayConfLockStateChange(result, isLock));
        } else {
            mOrigin.onConfLockStateChange(result, isLock);
        }
    }

    private void relayConfLockStateChange(int result, boolean isLock) {
        mOrigin.onConfLockStateChange(result, isLock);
    }

    /**
     * Both arguments are int, isSuccess included, and it is not converted to a boolean.
     */
    @Override
    public void onExtendConference(int extendTime, int isSuccess) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayExtendConference(extendTime, isSuccess));
        } else {
            mOrigin.onExtendConference(extendTime, isSuccess);
        }
    }

    private void relayExtendConference(int extendTime, int isSuccess) {
        mOrigin.onExtendConference(extendTime, isSuccess);
    }

    /**
     * A boolean result and an int userId, relayed in order.
     */
    @Override
    public void onInviteLinkMic(boolean result, int userId) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayInviteLinkMic(result, userId));
        } else {
            mOrigin.onInviteLinkMic(result, userId);
        }
    }

    private void relayInviteLinkMic(boolean result, int userId) {
        mOrigin.onInviteLinkMic(result, userId);
    }

    /**
     * Parameterless; it reaches onInviteUnmute on mOrigin.
     */
    @Override
    public void onInviteUnmute() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayInviteUnmute());
        } else {
            mOrigin.onInviteUnmute();
        }
    }

    private void relayInviteUnmute() {
        mOrigin.onInviteUnmute();
    }

    /**
     * Parameterless; it is relayed through relayMediaProviderChanged.
     */
    @Override
    public void onMediaProviderChanged() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayMediaProviderChanged());
        } else {
            mOrigin.onMediaProviderChanged();
        }
    }

    private void relayMediaProviderChanged() {
        mOrigin.onMediaProviderChanged();
    }

    /**
     * The isApproved flag is forwarded unchanged.
     */
    @Override
    public void onApprovedJoinConf(boolean isApproved) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayApprovedJoinConf(isApproved));
        } else {
            mOrigin.onApprovedJoinConf(isApproved);
        }
    }

    private void relayApprovedJoinConf(boolean isApproved) {
        mOrigin.onApprovedJoinConf(isApproved);
    }

    /**
     * The viewable flag is forwarded through its own relay.
     */
    @Override
    public void onAudienceViewingStateChanged(boolean viewable) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayAudienceViewingStateChanged(viewable));
        } else {
            mOrigin.onAudienceViewingStateChanged(viewable);
        }
    }

    private void relayAudienceViewingStateChanged(boolean viewable) {
        mOrigin.onAudienceViewingStateChanged(viewable);
    }

    /**
     * A confUserInfo reference and an attendeeMediaCapacity int. It mirrors
     * onAudienceMediaRightChanged near the top but has its own relay.
     */
    @Override
    public void onAttendeeMediaRightChanged(ConfUserInfo confUserInfo, int attendeeMediaCapacity) {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(
                    () -> relayAttendeeMediaRightChanged(confUserInfo, attendeeMediaCapacity));
        } else {
            mOrigin.onAttendeeMediaRightChanged(confUserInfo, attendeeMediaCapacity);
        }
    }

    private void relayAttendeeMediaRightChanged(ConfUserInfo confUserInfo,
            int attendeeMediaCapacity) {
        mOrigin.onAttendeeMediaRightChanged(confUserInfo, attendeeMediaCapacity);
    }

    /**
     * Unlike the others, this name has no on prefix, but it follows the same dispatch and reaches
     * hostJoinNotify on mOrigin.
     */
    @Override
    public void hostJoinNotify() {
        ThreadHandler threadHandler = WrapperUtils.getThreadHandler(10);
        if (threadHandler != null) {
            threadHandler.postRunnable(() -> relayHostJoinNotify());
        } else {
            mOrigin.hostJoinNotify();
        }
    }

    /**
     * Like every relay in this class, it is private and is called only from the lambda in its
     * override.
     */
    private void relayHostJoinNotify() {
        mOrigin.hostJoinNotify();
    }
}
