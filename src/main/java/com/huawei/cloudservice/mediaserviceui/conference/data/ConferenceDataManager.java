/*
 * Keeps the state of the conference the UI is in, in one instance built at class load, and wraps
 * the conference's user, video and share operators in helpers that check for null. Remote video is
 * tracked in remoteStreamUids: setRemoteVideoStream and setRemoteVideoStreams subscribe the wanted
 * users, bind their canvases from remoteCanvases, stop the other subscribed streams, and leave the
 * set holding whatever stays subscribed. Live push builds a LiveCdnViewParam from two lists.
 * videoUserIds holds at most two picture slots and transcodingUserIds up to eight audio entries;
 * configureVideo and then configureAudio turn them into transcoding users. Role, webinar and IM
 * answers are read from the conference state on each call, while flags and ids set by screens are
 * plain fields. setConference must come before the readers that need conference info, and
 * leaveConference releases media, leaves, then calls reset.
 */
package com.huawei.cloudservice.mediaserviceui.conference.data;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.ContextCompat;

import com.huawei.cloudservice.mediasdk.capability.api.MediaShareOperator;
import com.huawei.cloudservice.mediasdk.capability.api.MediaVideoOperator;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoEncoderConfig;
import com.huawei.cloudservice.mediasdk.capability.entry.LiveCdnViewParam;
import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.cloudservice.mediasdk.common.api.LocalUserInfoProvider;
import com.huawei.cloudservice.mediasdk.common.entry.ApiException;
import com.huawei.cloudservice.mediasdk.common.util.CombinedIdUtil;
import com.huawei.cloudservice.mediasdk.common.util.ConfUserUtils;
import com.huawei.cloudservice.mediasdk.conference.api.ConfUserOperator;
import com.huawei.cloudservice.mediasdk.conference.api.Conference;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.OngoingConfInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.Participant;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConfProfileInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.manage.ConferenceInformation;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;
import com.huawei.cloudservice.mediasdk.conference.internal.listener.ConfUpdateCallback;
import com.huawei.cloudservice.mediasdk.service.ConferenceService;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.conference.bean.BaseResponse;
import com.huawei.cloudservice.mediaserviceui.conference.bean.ConfDetailResponse;
import com.huawei.cloudservice.mediaserviceui.conference.bean.MessageBean;
import com.huawei.cloudservice.mediaserviceui.handle.ConfJoinManager;
import com.huawei.cloudservice.mediaserviceui.meeting.callback.ConfDetailCallback;
import com.huawei.cloudservice.mediaserviceui.fragment.ChatViewContract;
import com.huawei.cloudservice.mediaserviceui.network.NetworkManager;
import com.huawei.cloudservice.mediaserviceui.utils.ScreenUtils;
import com.huawei.cloudservice.mediaserviceui.view.MessageView;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;

import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmClient;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class ConferenceDataManager {
    private static final String TAG = "ConferenceDataManager";

    private static final ConferenceDataManager instance = new ConferenceDataManager();
    private String accessCode;
    private String channelName;
    private boolean screenSharing;
    private boolean autoFollow;
    private boolean audioMuted;
    private boolean shareLocked;
    private boolean layoutLocked;
    private boolean audienceMode;
    private String streamId;
    private String roomId;
    private String uuid;
    private String speakerId;
    private String selfCombinedId;
    private String hostCode;
    private String conferenceId;
    private String currentSpeakerId;
    private String ownerId;
    private String spotlightUserId;
    private String pinnedUserId;
    private String raisedHandUserId;

    private Conference conference;
    private ChatViewContract messageView;
    private LocalUserInfoProvider localUserInfoProvider;
    public MessageBean pendingMessage;
    private Long timestamp;

    /**
     * Combined ids whose remote video is currently subscribed. The stream setters rebuild it,
     * stopRemoteVideos and releaseAllVideo walk it, and reset clears it. The self id is taken out
     * before use, because the local stream is not handled through this set.
     */
    private final Set<String> remoteStreamUids = new HashSet<>();
    /**
     * Video canvases per combined id, filled by addAttendeeView. muteRemoteVideo binds one before
     * unmuting, and adjustRenderModes walks every entry.
     */
    private final Map<String, HwVideoCanvas> remoteCanvases;
    /**
     * Combined ids whose local record state is 1; updateLocalRecordState keeps each id in it only
     * once.
     */
    private final List<String> localRecordingUserIds = new ArrayList<>();
    /**
     * Share canvases in insertion order, so the first entry is the earliest share still present;
     * getFirstShareCanvas and getFirstVideoUserId rely on that order.
     */
    private final LinkedHashMap<String, HwVideoCanvas> shareCanvases;

    /**
     * Conference details per site id. fetchConfDetail writes them on a pool thread and
     * loadConfDetail reads them on the caller's thread, so both lock on the map itself.
     */
    private final SimpleArrayMap<String, ConfDetailResponse.ConfDetailBean> confDetailCache = new SimpleArrayMap<>();
    /**
     * Separate video counts for the role 2 user and for everyone else. getVideoCount and
     * setVideoCount pick one through isSelfAudience, and reset restores 2 and 1.
     */
    private int normalVideoCount = 2;
    private int screenVideoCount = 1;
    private boolean gridLayoutEnabled = true;
    private boolean speakerView = false;
    /**
     * Picture slots for live push, at most two. When rebuildTranscodingUsers fills the list, index
     * 0 holds the share id when there is one and the last index holds the main user; setVideoUsers
     * reads them in that order.
     */
    private List<String> videoUserIds = new ArrayList<>(2);
    /**
     * Audio mix list for live push. addTranscodingUser, clearRemoteAndTranscoding and
     * fillVideoUsers each keep it to eight ids.
     */
    private List<String> transcodingUserIds = new ArrayList<>(8);
    /**
     * Raised-hand users split by role and rebuilt by refreshRaisedHands. The guest and audience
     * getters return these lists themselves, not copies.
     */
    private final List<ConfUserInfo> raisedHandHosts = new ArrayList<>();
    private final List<ConfUserInfo> raisedHandGuests = new ArrayList<>();
    private final List<ConfUserInfo> raisedHandAudiences = new ArrayList<>();
    private boolean mediaPaused = false;
    /**
     * -1 until a screen sets a layout mode; reset leaves it unchanged.
     */
    private int layoutMode = -1;

    {
        // Both maps are created here and are final, so the null checks in reset always pass and
        // the maps are always cleared.
        remoteCanvases = new HashMap<>();
        shareCanvases = new LinkedHashMap<>();
    }

    private ConferenceDataManager() {
    }

    public static ConferenceDataManager getInstance() {
        return instance;
    }

    /**
     * Returns true only when a canvas was stored under the id, which tells the caller whether a
     * share was actually removed.
     */
    public boolean removeShareView(String remoteRtcId) {
        HwVideoCanvas canvas = shareCanvases.remove(remoteRtcId);
        if (canvas != null) {
            Logger.i(TAG, "removeShareView media:%s", remoteRtcId);
            return true;
        }
        return false;
    }

    public boolean hasShareView(String combinedId) {
        return shareCanvases.containsKey(combinedId);
    }

    /**
     * Checks the video canvases, not the share canvases that hasShareView checks.
     */
    public boolean hasCanvas(String combinedId) {
        HwVideoCanvas canvas = remoteCanvases.get(combinedId);
        return canvas != null;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Unsubscribes every stream recorded in remoteStreamUids and empties the set.
     * getRemoteVideoOperator returns null when the set is already empty or there is no operator,
     * and the call then does nothing. The self id is dropped first, so the local stream is never
     * muted through the remote path.
     */
    public void stopRemoteVideos() {
        MediaVideoOperator mediaVideoOperator = getRemoteVideoOperator();
        if (mediaVideoOperator == null) {
            return;
        }

        String selfCombinedId = getSelfCombinedId();
        if (!TextUtils.isEmpty(selfCombinedId)) {
            remoteStreamUids.remove(selfCombinedId);
        }
        for (String combinedId : remoteStreamUids) {
            muteRemoteVideo(mediaVideoOperator, combinedId, true);
        }
        remoteStreamUids.clear();
    }

    /**
     * Asks the user operator. A new empty list comes back when there is no conference or no
     * operator.
     */
    public List<String> getHandsUpUsers() {
        if (conference != null && conference.getUserOperator() != null) {
            return conference.getUserOperator().getHandsUpUser();
        }
        return new ArrayList<>();
    }

    /**
     * Releases local video, then the share view, then each subscribed remote stream, in that
     * order. With no share operator it returns before the remote loop. The set itself is not
     * emptied here; leaveConference leaves that to reset.
     */
    private void releaseAllVideo() {
        Conference conference = getConference();
        if (conference == null) {
            Logger.e(TAG, "current conference is null");
            return;
        }

        MediaVideoOperator mediaVideoOperator = conference.getVideoOperator();
        if (mediaVideoOperator == null) {
            Logger.e(TAG, "video operator is null");
            return;
        }

        mediaVideoOperator.releaseLocalVideo();

        MediaShareOperator shareOperator = conference.getShareOperator();
        if (shareOperator == null) {
            Logger.e(TAG, "video operator is null");
            return;
        }
        shareOperator.releaseShareView();

        for (String combinedId : remoteStreamUids) {
            mediaVideoOperator.releaseRemoteVideo(combinedId);
        }
    }

    public String getSpotlightUserId() {
        return spotlightUserId;
    }

    public void setSpotlightUserId(String spotlightUserId) {
        this.spotlightUserId = spotlightUserId;
    }

    /**
     * Unmuting binds the stored canvas first, so the stream has a view to render into; with no
     * canvas the stream is still unmuted. Muting releases the remote view after
     * muteRemoteVideoStream, so a later unmute needs the canvas bound again. The SDK result is
     * only logged.
     */
    public void muteRemoteVideo(MediaVideoOperator mediaVideoOperator, String combinedId, boolean mute) {
        if (mediaVideoOperator == null) {
            Logger.e(TAG, "video operator is null");
            return;
        }
        HwVideoCanvas videoCanvas = getRemoteCanvas(combinedId);
        if (!mute && videoCanvas != null) {
            mediaVideoOperator.setupRemoteVideo(combinedId, videoCanvas);
        }
        int res = mediaVideoOperator.muteRemoteVideoStream(combinedId, mute);
        if (mute) {
            mediaVideoOperator.releaseRemoteVideo(combinedId);
        }
        Logger.i(TAG, "muteRemoteVideoStream mute: " + mute + " result " + res);
    }

    /**
     * Keeps a single remote stream. combinedId is subscribed when it is not self and is either the
     * participant_zero id or a user whose camera is enabled and whose video is active. Every other
     * id in remoteStreamUids is muted and released, and the set then holds only combinedId. When
     * the self id is empty nothing is selected and every remote stream stops. Example: the set is
     * {A, B} and B is eligible, so A is muted and the set becomes {B}.
     */
    public void setRemoteVideoStream(String combinedId, int streamType) {
        Logger.i(TAG, "setRemoteVideoStreamType streamType is " + streamType);

        Conference conference = getConference();
        if (conference == null) {
            Logger.e(TAG, "current conference is null");
            return;
        }
        if (TextUtils.isEmpty(combinedId)) {
            Logger.e(TAG, "combinedId is null");
            return;
        }
        MediaVideoOperator mediaVideoOperator = conference.getVideoOperator();
        if (mediaVideoOperator == null) {
            Logger.e(TAG, "video operator is null");
            return;
        }
        // Set only when combinedId was really subscribed, so an ineligible or self id leaves the
        // set empty at the end.
        boolean hasSelectedUser = false;
        String localCombinedId = getSelfCombinedId();
        if (!TextUtils.isEmpty(localCombinedId)) {
            if (!TextUtils.equals(combinedId, localCombinedId)) {
                ConfUserInfo confUserInfo = instance.getUserInfo(combinedId);
                if (isParticipantZero(combinedId) ||
                    (confUserInfo != null && confUserInfo.isEnableCamera() && instance.isVideoActive(confUserInfo))) {
                    muteRemoteVideo(mediaVideoOperator, combinedId, false);
                    //设置视频流类型大小流
                    mediaVideoOperator.setRemoteVideoStreamType(combinedId, streamType);
                    // Taken out of the set before the sweep below, so the stream just subscribed
                    // is not muted again.
                    remoteStreamUids.remove(combinedId);
                    hasSelectedUser = true;
                }
            }
            //去掉本地流
            remoteStreamUids.remove(localCombinedId);
        }

        if (!remoteStreamUids.isEmpty()) {
            for (String uId : remoteStreamUids) {
                muteRemoteVideo(mediaVideoOperator, uId, true);
            }
            remoteStreamUids.clear();
        }

        if (hasSelectedUser) {
            remoteStreamUids.add(combinedId);
        }
    }

    /**
     * Works like setRemoteVideoStream for a group. Each eligible id is subscribed with the given
     * stream type, and every subscribed id outside that group is muted and released.
     * remoteStreamUids ends as the eligible group. The self id is removed from the caller's list
     * itself, so the argument is changed in place and must be a mutable list.
     */
    public void setRemoteVideoStreams(List<String> combinedIds, int streamType) {
        Logger.i(TAG, "setRemoteVideoStreamType streamType is " + streamType);

        Conference conference = getConference();
        if (conference == null || conference.getVideoOperator() == null) {
            Logger.e(TAG, "current conference is null:%s", conference);
            return;
        }

        if (combinedIds == null) {
            Logger.e(TAG, "combinedIds is null");
            return;
        }
        MediaVideoOperator mediaVideoOperator = conference.getVideoOperator();
        //接通视频集合
        List<String> changedMember = new ArrayList<>();
        //去掉本地流
        String localCombinedId = getSelfCombinedId();
        if (!TextUtils.isEmpty(localCombinedId)) {
            combinedIds.remove(localCombinedId);

            remoteStreamUids.remove(localCombinedId);
        }

        //取订阅流集合
        for (String combinedId : combinedIds) {
            if (TextUtils.isEmpty(combinedId)) {
                continue;
            }
            ConfUserInfo confUserInfo = instance.getUserInfo(combinedId);
            if (isParticipantZero(combinedId) ||
                (confUserInfo != null && confUserInfo.isEnableCamera() && instance.isVideoActive(confUserInfo))) {
                //订阅新流
                remoteStreamUids.remove(combinedId);
                muteRemoteVideo(mediaVideoOperator, combinedId, false);
                //设置视频流类型大小流
                mediaVideoOperator.setRemoteVideoStreamType(combinedId, streamType);
                changedMember.add(combinedId);
            }
        }

        //停止无用流
        if (!remoteStreamUids.isEmpty()) {
            for (String uId : remoteStreamUids) {
                muteRemoteVideo(mediaVideoOperator, uId, true);
            }
            remoteStreamUids.clear();
        }
        remoteStreamUids.addAll(changedMember);
    }

    /**
     * Matches the literal id participant_zero. Both stream setters subscribe it without checking
     * camera or media state.
     */
    public boolean isParticipantZero(String combinedId) {
        return TextUtils.equals(combinedId, "participant_zero");
    }

    public String getPinnedUserId() {
        return pinnedUserId;
    }

    public void setPinnedUserId(String pinnedUserId) {
        this.pinnedUserId = pinnedUserId;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public String getCurrentSpeakerId() {
        return currentSpeakerId;
    }

    public void setCurrentSpeakerId(String currentSpeakerId) {
        this.currentSpeakerId = currentSpeakerId;
    }

    /**
     * Passes the current self id to compareConfUsers; sortUsers reads the chairman id once and
     * passes it in for the whole sort.
     */
    private int compareUsersWithContext(Collator collator, String chairmanId, ConfUserInfo user1, ConfUserInfo user2) {
        return compareConfUsers(collator, getSelfCombinedId(), chairmanId, user1, user2);
    }

    /**
     * Orders two users first by ConfUserUtils.confUserSortCompare on their combined ids, given the
     * self and chairman ids. Only when that ties do the rules below apply, each one deciding as
     * soon as the users differ: role 4 first, then the higher share state, then a raised hand,
     * then an enabled microphone. Two records with the same user id go by join index, and any
     * remaining tie is ordered by display name with the locale collator.
     */
    private int compareConfUsers(Collator collator, String selfId, String chairmanId, ConfUserInfo user1, ConfUserInfo user2) {
        int idCompare = ConfUserUtils.confUserSortCompare(user1.getCombinedId(), user2.getCombinedId(), selfId, chairmanId);
        if (idCompare == 0) {
            if (user1.getRole() == 4 && user2.getRole() != 4) {
                return -1;
            }
            if (user1.getRole() != 4 && user2.getRole() == 4) {
                return 1;
            }
            if (user1.getShareState() > user2.getShareState()) {
                return -1;
            } else if (user1.getShareState() < user2.getShareState()) {
                return 1;
            }
            if (user1.isRaiseHanded() && !user2.isRaiseHanded()) {
                return -1;
            } else if (user2.isRaiseHanded() && !user1.isRaiseHanded()) {
                return 1;
            }
            if (user1.isEnableMic() && !user2.isEnableMic()) {
                return -1;
            } else if (user2.isEnableMic() && !user1.isEnableMic()) {
                return 1;
            }
            // Example: join indexes 3 and 1 give 3 - 1 = 2, so the record with index 1 sorts
            // first.
            if (TextUtils.equals(user1.getUserId(), user2.getUserId())) {
                return user1.getJoinIndex() - user2.getJoinIndex();
            }
            return collator.compare(user1.getDisplayName(), user2.getDisplayName());
        }
        return idCompare;
    }

    /**
     * Keys the users by combined id in a TreeMap, so each combined id appears once, holding the
     * last record seen with it. It then sorts with a collator for the default locale. The chairman
     * id is read once before the sort, and the result is a new list; the argument is not modified.
     */
    public List<ConfUserInfo> sortUsers(List<ConfUserInfo> users) {
        Map<String, ConfUserInfo> map = new TreeMap<>();
        for (ConfUserInfo user : users) {
            map.put(user.getCombinedId(), user);
        }
        Collator collator = Collator.getInstance(Locale.getDefault());
        String chairmanId = getChairmanCombinedId();
        List<ConfUserInfo> sortedList = new ArrayList<>(map.values());
        Collections.sort(sortedList, (u1, u2) -> compareUsersWithContext(collator, chairmanId, u1, u2));
        return sortedList;
    }

    public ConferenceInfo getConferenceInfo() {
        return conference != null ? conference.getConferenceInfo() : null;
    }

    public ConferenceStateInfo getConferenceStateInfo() {
        return conference == null ? null : conference.getConferenceStateInfo();
    }

    /**
     * Video is released before leaving because releaseAllVideo needs the conference, which reset
     * sets to null. Then ChatConfigManager is cleared, and the message view is released and
     * dropped so getMessageView builds a new one. reset and the clears run even when there is no
     * conference.
     */
    public void leaveConference(boolean endForAll) {
        if (conference != null) {
            releaseAllVideo();
            conference.leave(endForAll);
        }
        reset();
        ChatConfigManager.getInstance().clear();
        if (messageView != null) {
            messageView.release();
            messageView = null;
        }
    }

    /**
     * Built on first use with the ConfJoinManager context and kept until leaveConference releases
     * it.
     */
    public ChatViewContract getMessageView() {
        if (messageView == null) {
            messageView = new MessageView(ConfJoinManager.getInstance().getContext());
        }
        return messageView;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * Sends the current topic, agenda and participant list to the conference service under
     * ConfJoinManager's conference id; type and duration are fixed values. Each participant is
     * built from a user's id, site id and display name. Both outcomes are only logged, so a
     * failure changes nothing locally.
     */
    public void updateOngoingConference() {
        ConferenceService mConferenceService = ConfJoinManager.getInstance().getConferenceService();
        OngoingConfInfo confInfo = new OngoingConfInfo();
        confInfo.setType(-2);
        confInfo.setDuration(60);
        if (getConferenceInfo() != null) {
            confInfo.setTopic(getConferenceInfo().getTopic());
            confInfo.setAgenda(getConferenceInfo().getAgenda());
        }

        List<Participant> participantList = new ArrayList<>();
        List<ConfUserInfo> userList = getUserList();
        if (userList != null) {
            for (ConfUserInfo user : userList) {
                participantList.add(new Participant(user.getUserId(), user.getSiteId(), user.getDisplayName()));
            }
        }
        confInfo.setParticipants(participantList);

        String conferenceId = ConfJoinManager.getInstance().getConferenceId();
        mConferenceService.updateOngoingConference(conferenceId, confInfo, new ConfUpdateCallback() {
            @Override
            public void onUpdateFailed(ApiException apiException) {
                Logger.e(TAG, "onUpdateFailed:" + apiException);
            }

            @Override
            public void onUpdateSuccess(ConferenceInformation conferenceInformation) {
                Logger.d(TAG, "onUpdateSuccess:" + conferenceInformation);
            }
        });
    }

    public String getSpeakerId() {
        return speakerId;
    }

    /**
     * True only when the state reports openShare as exactly 1; a missing state or a null value
     * counts as closed.
     */
    public boolean isShareOpened() {
        ConferenceStateInfo info = getConferenceStateInfo();
        return info != null && info.getOpenShare() != null && info.getOpenShare() == 1;
    }

    public boolean isAnnotating() {
        ConferenceStateInfo info = getConferenceStateInfo();
        return info != null && info.isAnnotating();
    }

    /**
     * Unmuting while a share canvas exists only binds that canvas to the share view and does not
     * call muteRemoteShareStream. Otherwise the stream is muted or unmuted, and the share view is
     * released when muting or when the call returns non-zero. Example: an unmute with no canvas
     * that returns 0 keeps the view, and any non-zero result releases it.
     */
    public void muteRemoteShare(boolean mute) {
        Logger.i(TAG, "muteRemoteShareStream muted:" + mute);

        Conference conference = getConference();
        if (conference == null) {
            Logger.e(TAG, "current conference is null");
            return;
        }

        MediaShareOperator mediaShareOperator = conference.getShareOperator();
        if (mediaShareOperator == null) {
            Logger.e(TAG, "video operator is null");
            return;
        }
        HwVideoCanvas hwVideoCanvas = getFirstShareCanvas();
        if (!mute && hwVideoCanvas != null) {
            mediaShareOperator.setupShareView(hwVideoCanvas);
        } else {
            int res = mediaShareOperator.muteRemoteShareStream(mute);
            if (res != 0 || mute) {
                mediaShareOperator.releaseShareView();
            }
        }
    }

    /**
     * Entries after the eighth are removed first. Then a zero-size, non-screen transcoding user is
     * appended for each id that is not already a picture slot, so those users are heard but not
     * drawn. It appends to the list that setVideoUsers put on the video option, so configureVideo
     * must run first.
     */
    private void fillVideoUsers(LiveCdnViewParam.MsVideoOption videoOption) {
        if (transcodingUserIds.size() > 8) {
            transcodingUserIds.removeAll(transcodingUserIds.subList(8, transcodingUserIds.size()));
        }
        for (String uid : transcodingUserIds) {
            if (videoUserIds.contains(uid)) {
                continue;
            }
            List<LiveCdnViewParam.MsTranscodingUser> users = videoOption.getUsers();
            users.add(buildTranscodingUser(uid, false, false, false));
        }
    }

    public void setAudioMuted(boolean muted) {
        this.audioMuted = muted;
    }

    /**
     * Speaker view uses mix mode 2 and adds no audio-only users. Other layouts use mode 1 and add
     * the audio list through fillVideoUsers. The bitrate is 128 in both cases.
     */
    private void configureAudio(LiveCdnViewParam liveCdnViewParam) {
        LiveCdnViewParam.MsAudioOption audioOption = new LiveCdnViewParam.MsAudioOption();
        if (instance.isSpeakerView()) {
            audioOption.setAudioMixMode(2);
        } else {
            audioOption.setAudioMixMode(1);
            fillVideoUsers(liveCdnViewParam.getVideoOption());
        }

        audioOption.setBitrate(128);
        liveCdnViewParam.setAudioOption(audioOption);
    }

    /**
     * Sets a fixed bitrate, frame rate and template, then the picture users from setVideoUsers.
     * The option is attached last, and configureAudio then finds it on the parameter.
     */
    private void configureVideo(LiveCdnViewParam liveCdnViewParam) {
        LiveCdnViewParam.MsVideoOption videoOption = new LiveCdnViewParam.MsVideoOption();
        videoOption.setBitrate(1800);
        videoOption.setFrameRate(20);
        videoOption.setLiveTemplate(99);
        setVideoUsers(videoOption);
        liveCdnViewParam.setVideoOption(videoOption);
    }

    /**
     * Returns true when the id ends up newly in the list. An empty id or one already listed gives
     * false. Below eight entries the id is appended. A full list gives false unless replace is
     * true, in which case evictFromTranscodingList makes room.
     */
    public boolean addTranscodingUser(String combinedId, boolean replace) {
        if (TextUtils.isEmpty(combinedId)) {
            return false;
        }
        if (transcodingUserIds.contains(combinedId)) {
            return false;
        }
        if (transcodingUserIds.size() < 8) {
            transcodingUserIds.add(combinedId);
            return true;
        }

        if (!replace) {
            return false;
        }
        evictFromTranscodingList(combinedId);
        return true;
    }

    // 列表已满时优先移除闭麦用户，并清理已不在会中的用户，再加入新用户
    private void evictFromTranscodingList(String combinedId) {
        // Scans in list order, skipping picture-slot ids and role 1. A role 0 user sets the first
        // muted or the first unmuted candidate. A muted role 2 user becomes the muted candidate
        // and ends the scan, while an unmuted role 2 user replaces the unmuted candidate. The
        // muted candidate is preferred. Example: [A role 0 muted, B role 2 mic on, C role 2 muted]
        // picks C; without C it picks A.
        List<String> missingIds = new ArrayList<>();
        String mutedId = "";
        String unmutedId = "";
        for (String id : transcodingUserIds) {
            if (videoUserIds.contains(id)) {
                continue;
            }
            ConfUserInfo user = getUserInfo(id);
            // Ids the user operator no longer knows are gathered and removed after the loop, so
            // one eviction can shrink the list by more than one.
            if (user == null) {
                missingIds.add(id);
                continue;
            }
            if (user.getRole() == 1) {
                continue;
            }
            if (user.getRole() == 0) {
                if (user.isEnableMic()) {
                    if (TextUtils.isEmpty(unmutedId)) {
                        unmutedId = id;
                    }
                } else if (TextUtils.isEmpty(mutedId)) {
                    mutedId = id;
                }
            }
            if (user.getRole() != 2) {
                continue;
            }
            if (!user.isEnableMic()) {
                mutedId = id;
                break;
            }
            unmutedId = id;
        }
        String removeId = TextUtils.isEmpty(mutedId) ? unmutedId : mutedId;
        transcodingUserIds.remove(removeId);
        if (!missingIds.isEmpty()) {
            transcodingUserIds.removeAll(missingIds);
        }
        transcodingUserIds.add(combinedId);
    }

    /**
     * Trims videoUserIds in place to two entries while a share is present and to one otherwise,
     * then builds the picture users. With two ids, index 0 becomes the full 1280 by 720 layer
     * flagged as screen share and index 1 becomes the small overlay. With one id, that id gets the
     * full layer without the screen flag.
     */
    private void setVideoUsers(LiveCdnViewParam.MsVideoOption videoOption) {
        List<LiveCdnViewParam.MsTranscodingUser> users = new ArrayList<>();
        String secondId = "";
        // getFirstVideoUserId is non-empty while the local user or a remote user shares, which
        // leaves room for the share plus one speaker.
        int removeIndex = TextUtils.isEmpty(getFirstVideoUserId()) ? 1 : 2;
        if (videoUserIds.size() > removeIndex) {
            videoUserIds.removeAll(videoUserIds.subList(removeIndex, videoUserIds.size()));
        }
        String firstId;
        if (videoUserIds.size() == 2) {
            firstId = videoUserIds.get(0);
            secondId = videoUserIds.get(1);
            if (!TextUtils.isEmpty(firstId)) {
                users.add(buildTranscodingUser(firstId, true, true, false));
            }
        } else if (videoUserIds.size() == 1) {
            secondId = videoUserIds.get(0);
        }

        if (!TextUtils.isEmpty(secondId)) {
            users.add(buildTranscodingUser(secondId, false, videoUserIds.size() == 1, videoUserIds.size() == 2));
        }
        videoOption.setUsers(users);
    }

    public void releaseShare() {
        Conference conference = getConference();
        if (conference == null) {
            Logger.e(TAG, "current conference is null");
            return;
        }

        MediaShareOperator shareView = conference.getShareOperator();
        if (shareView == null) {
            Logger.e(TAG, "video operator is null");
            return;
        }
        shareView.releaseShareView();
    }

    public void clearVideoAndTranscodingUsers() {
        videoUserIds.clear();
        transcodingUserIds.clear();
    }

    public boolean hasSelectedUsers() {
        return !transcodingUserIds.isEmpty() || !videoUserIds.isEmpty();
    }

    public boolean isInTranscoding(String combinedId) {
        return transcodingUserIds.contains(combinedId);
    }

    /**
     * The first-video layer fills the 1280 by 720 frame at z-order 1. The second-video layer is a
     * 300-wide overlay: height is (int)(300 / 1.77) = 169, x is 1280 - 300 - 30 = 950, y is 720 -
     * 169 - 100 = 451, at z-order 2. With neither flag the user gets zero size, which is how
     * fillVideoUsers adds audio-only entries.
     */
    private LiveCdnViewParam.MsTranscodingUser buildTranscodingUser(String uid, boolean isScreen, boolean setFirstVideo,
        boolean setSecondVideo) {
        LiveCdnViewParam.MsTranscodingUser user = new LiveCdnViewParam.MsTranscodingUser();
        user.setCombineId(uid);
        user.setScreenShare(isScreen);
        user.setRenderMode(2);
        if (setFirstVideo) {
            user.setWidth(1280);
            user.setHeight(720);
            user.setZOrder(1);
        } else if (setSecondVideo) {
            user.setWidth(300);
            user.setHeight((int) (user.getWidth() / 1.77));
            user.setX(1280 - user.getWidth() - 30);
            user.setY(720 - user.getHeight() - 100);
            user.setZOrder(2);
        }
        if (!setFirstVideo && !setSecondVideo) {
            user.setWidth(0);
            user.setHeight(0);
            user.setZOrder(1);
        }
        user.setBackgroundColor(0x00999999);
        return user;
    }

    /**
     * A locked user goes to the front: with two or more entries the old head is replaced, and with
     * fewer the list grows by one. Otherwise the user replaces index 1 when there are two or more
     * entries, and index 0 when there is one. The list is then cut back to two.
     */
    public void setVideoUser(String userId, boolean isLocked) {
        if (isLocked) {
            if (videoUserIds.size() > 1) {
                videoUserIds.remove(0);
            }
            videoUserIds.add(0, userId);
        } else {
            int index = videoUserIds.size() <= 1 ? 0 : 1;
            videoUserIds.set(index, userId);
        }

        if (videoUserIds.size() > 2) {
            videoUserIds.removeAll(videoUserIds.subList(2, videoUserIds.size()));
        }
    }

    /**
     * Rebuilds the audio list from scratch: the chairman first, then the picture users, then every
     * role 0 user whose microphone is on. Muted role 0 users, and role 2 users whose media state
     * is not 0, go into side lists. Those are added afterwards, up to eight entries, in this
     * order: role 2 with microphone on, muted role 0, muted role 2. Example: the chairman, one
     * picture user and three unmuted role 0 users make five; two unmuted role 2 users make seven;
     * one muted role 0 user fills the eighth.
     */
    public void clearRemoteAndTranscoding() {
        transcodingUserIds.clear();
        String chairmanStr = getChairmanCombinedId();
        if (!TextUtils.isEmpty(chairmanStr) && !transcodingUserIds.contains(chairmanStr)) {
            transcodingUserIds.add(chairmanStr);
        }

        for (String user : videoUserIds) {
            if (!transcodingUserIds.contains(user)) {
                transcodingUserIds.add(user);
            }
        }

        List<String> mutedHosts = new ArrayList<>(8);
        List<String> audienceOff = new ArrayList<>(8);
        List<String> audienceOn = new ArrayList<>(8);

        List<ConfUserInfo> users = getUserList();
        for (ConfUserInfo user : users) {
            String id = user.getCombinedId();
            if (user.getRole() == 0) {
                if (transcodingUserIds.contains(id)) {
                    continue;
                }
                if (user.isEnableMic()) {
                    transcodingUserIds.add(id);
                } else {
                    if (mutedHosts.size() < 8 && !mutedHosts.contains(id)) {
                        mutedHosts.add(id);
                    }
                }
            }
            if (user.getRole() == 2) {
                if (user.getMediaState() == 0 || transcodingUserIds.contains(id)) {
                    continue;
                }
                if (user.isEnableMic()) {
                    if (audienceOn.size() < 8 && !audienceOn.contains(id)) {
                        audienceOn.add(id);
                    }
                } else {
                    if (audienceOff.size() < 8 && !audienceOff.contains(id)) {
                        audienceOff.add(id);
                    }
                }
            }
            // Reaching eight ends the method at once, so the side lists are not used.
            if (transcodingUserIds.size() >= 8) {
                return;
            }
        }

        int lower = audienceOn.size();
        if (transcodingUserIds.size() < 8 && lower > 0) {
            // min limits the copy to the free slots; for example, with 6 entries and 5 candidates
            // only 2 are copied.
            int min = Math.min(lower, 8 - transcodingUserIds.size());
            List<String> subList = audienceOn.subList(0, min);
            transcodingUserIds.addAll(subList);
        }
        int upper = mutedHosts.size();
        if (transcodingUserIds.size() < 8 && upper > 0) {
            int min = Math.min(upper, 8 - transcodingUserIds.size());
            List<String> subList = mutedHosts.subList(0, min);
            transcodingUserIds.addAll(subList);
        }
        int hide = audienceOff.size();
        if (transcodingUserIds.size() < 8 && hide > 0) {
            int min = Math.min(hide, 8 - transcodingUserIds.size());
            List<String> subList = audienceOff.subList(0, min);
            transcodingUserIds.addAll(subList);
        }
    }

    /**
     * Collects user ids rather than combined ids, one per record, so a user id shared by several
     * records appears several times.
     */
    public List<String> getUserIds() {
        List<String> userIds = new ArrayList<>();
        for (ConfUserInfo user : getUserList()) {
            userIds.add(user.getUserId());
        }
        return userIds;
    }

    public Conference getConference() {
        return conference;
    }

    @Nullable
    private MediaVideoOperator getRemoteVideoOperator() {
        Logger.i(TAG, "mutedRemoteVideoStream");
        if (remoteStreamUids.isEmpty()) {
            Logger.i(TAG, "mRemoteStreamUidList is empty");
            return null;
        }
        Conference conference = getConference();
        if (conference == null) {
            Logger.e(TAG, "current conference is null");
            return null;
        }
        MediaVideoOperator mediaVideoOperator = conference.getVideoOperator();
        if (mediaVideoOperator == null) {
            Logger.e(TAG, "video operator is null");
            return null;
        }
        return mediaVideoOperator;
    }

    /**
     * Sets a render mode on every canvas whose width is above zero, both on the canvas and through
     * the video operator. A role 2 self user with a share present in grid layout gets mode 1 for
     * landscape canvases and mode 2 otherwise. Everyone else gets the mode that
     * ScreenUtils.isFillRenderMode picks from the canvas size and the screen. Canvases of zero
     * width are left as they are.
     */
    public void adjustRenderModes() {
        for (Map.Entry<String, HwVideoCanvas> entry : remoteCanvases.entrySet()) {
            HwVideoCanvas canvas = entry.getValue();
            if (canvas.getWidth() > 0) {
                if (isSelfAudience() && hasShareCanvases() && isGridLayoutEnabled()) {
                    if (canvas.getWidth() > canvas.getHeight()) {
                        canvas.setRenderMode(1);
                        setRemoteRenderMode(entry.getKey(), 1);
                    } else {
                        canvas.setRenderMode(2);
                        setRemoteRenderMode(entry.getKey(), 2);
                    }
                    continue;
                }
                if (ScreenUtils.isFillRenderMode(canvas.getWidth(), canvas.getHeight(),
                    ConfJoinManager.getInstance().getContext())) {
                    canvas.setRenderMode(1);
                    setRemoteRenderMode(entry.getKey(), 1);
                } else {
                    canvas.setRenderMode(2);
                    setRemoteRenderMode(entry.getKey(), 2);
                }
            }
        }
    }

    public void setRemoteRenderMode(String combinedId, int renderMode) {
        Conference conference = getConference();
        if (conference == null) {
            Logger.e(TAG, "current conference is null");
            return;
        }

        MediaVideoOperator mediaVideoOperator = conference.getVideoOperator();
        if (mediaVideoOperator == null) {
            Logger.e(TAG, "video operator is null");
            return;
        }

        mediaVideoOperator.setRemoteRenderMode(combinedId, renderMode);
    }

    /**
     * Null for an empty id or when there is no user operator; otherwise the operator's set for
     * that user id.
     */
    public Set<String> getUserDevices(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        Conference conference = getConference();
        ConfUserOperator confUserOperator = conference != null ? conference.getUserOperator() : null;
        return confUserOperator != null ? confUserOperator.getUserDevices(userId) : null;
    }

    /**
     * A new empty list comes back when there is no conference or no user operator.
     */
    public List<ConfUserInfo> getUserList() {
        Conference conference = getConference();
        ConfUserOperator confUserOperator = conference != null ? conference.getUserOperator() : null;
        return confUserOperator != null ? confUserOperator.getUserList() : new ArrayList<>();
    }

    /**
     * Keeps only roles 0 and 4, in the operator's order.
     */
    public List<ConfUserInfo> getHostAndPresenterUsers() {
        List<ConfUserInfo> userList = getUserList();
        List<ConfUserInfo> list = new ArrayList<>();
        if (userList == null || userList.isEmpty()) {
            return list;
        }
        for (ConfUserInfo confUserInfo : userList) {
            if (confUserInfo.getRole() == 0) {
                list.add(confUserInfo);
                continue;
            }
            if (confUserInfo.getRole() == 4) {
                list.add(confUserInfo);
            }
        }
        return list;
    }

    /**
     * Keeps roles 0, 1 and 4 and leaves out role 2 and any other value.
     */
    public List<ConfUserInfo> getCoreParticipants() {
        List<ConfUserInfo> userList = getUserList();
        List<ConfUserInfo> list = new ArrayList<>();
        if (userList == null || userList.isEmpty()) {
            return list;
        }
        for (ConfUserInfo confUserInfo : userList) {
            if (confUserInfo.getRole() == 0) {
                list.add(confUserInfo);
            } else if (confUserInfo.getRole() == 1) {
                list.add(confUserInfo);
            } else if (confUserInfo.getRole() == 4) {
                list.add(confUserInfo);
            }
        }
        return list;
    }

    public List<ConfUserInfo> getRaisedHandGuests() {
        return raisedHandGuests;
    }

    public List<ConfUserInfo> getRaisedHandAudiences() {
        return raisedHandAudiences;
    }

    /**
     * True as soon as a user with role 0 or 4 is found.
     */
    public boolean hasHostOrPresenter() {
        List<ConfUserInfo> userList = getUserList();
        if (userList == null || userList.isEmpty()) {
            return false;
        }
        for (ConfUserInfo confUserInfo : userList) {
            if (confUserInfo.getRole() == 0) {
                return true;
            }
            if (confUserInfo.getRole() == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses isVideoActive, so role 2 users never count and the self user counts by its own media
     * state; excludeSelf drops the self record.
     */
    public List<ConfUserInfo> getVideoActiveUsers(boolean excludeSelf) {
        List<ConfUserInfo> list = new ArrayList<>();
        for (ConfUserInfo user : getUserList()) {
            if (isVideoActive(user) && (!excludeSelf || !isSelf(user.getCombinedId()))) {
                list.add(user);
            }
        }
        return list;
    }

    /**
     * Counts users whose media state is 1 and who are neither the chairman nor role 2. Example:
     * the chairman, two role 0 users with media state 1 and one role 2 user give 2.
     */
    public int getVideoUserCount() {
        List<ConfUserInfo> userList = getUserList();
        String chairmanId = getChairmanCombinedId();
        int count = 0;
        for (ConfUserInfo user : userList) {
            if (!TextUtils.isEmpty(chairmanId) && TextUtils.equals(chairmanId, user.getCombinedId())
                || user.getRole() == 2 || user.getMediaState() != 1) {
                continue;
            }
            count++;
        }
        return count;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }

    /**
     * True for media type 0; false when there is no conference info.
     */
    public boolean isVideoConference() {
        ConferenceInfo info = getConferenceInfo();
        if (info == null) {
            Logger.e(TAG, "isVideoConference conference info is null");
            return false;
        }
        return info.getMediaType() == 0;
    }

    /**
     * True only for type 3; false when the info or its type is missing.
     */
    public boolean isWebinarConference() {
        ConferenceInfo info = getConferenceInfo();
        if (info == null || info.getType() == null) {
            Logger.e(TAG, "isWebinarConference conference info is null:" + info);
            return false;
        }
        return info.getType() == 3;
    }

    /**
     * True for type -1. While the info or its type is missing, the answer comes from
     * CallInviteManager.isPersonalCall, so the check still gives an answer before conference info
     * exists.
     */
    public boolean isPersonalConference() {
        ConferenceInfo info = getConferenceInfo();
        if (info == null || info.getType() == null) {
            Logger.e(TAG, "Conference info is null:" + info);
            return CallInviteManager.getInstance().isPersonalCall();
        }
        return info.getType() == -1;
    }

    /**
     * Writes "1" or "0" under im_enable in the conference's business-state map, sends the same
     * value as an RTM channel attribute, and returns the map. With no state or no map it returns
     * null and nothing is sent.
     */
    public Map<String, String> setImEnable(boolean enable) {
        ConferenceStateInfo confInfo = getConferenceStateInfo();
        if (confInfo == null || confInfo.getBusinessStates() == null) {
            Logger.i(TAG, "setImEnable conferenceStateInfo==null:" + confInfo);
            return null;
        }
        // The local map changes before the RTM send, so local readers see the new value even when
        // updateImAttribute skips sending.
        confInfo.getBusinessStates().put("im_enable", enable ? "1" : "0");
        updateImAttribute(enable);
        return confInfo.getBusinessStates();
    }

    /**
     * Sends only when the RTM client, the conference info and the channel name are all present.
     * The options are built with true and no result callback is passed, so the outcome of the
     * update is not observed here.
     */
    private void updateImAttribute(boolean enable) {
        Logger.i(TAG, "setImAttribute:%b", enable);
        RtmClient rtmClient = RtmSessionManager.getInstance().getRtmClient();
        ConferenceInfo conferenceInfo = getConferenceInfo();
        String channelName = RtmSessionManager.getInstance().getChannelName();
        if (rtmClient != null && conferenceInfo != null && !TextUtils.isEmpty(channelName)) {
            List<RtmChannelAttribute> attributeList = Collections.singletonList(
                new RtmChannelAttribute("im_enable", enable ? "1" : "0"));
            rtmClient.addOrUpdateChannelAttributes(channelName, attributeList, new ChannelAttributeOptions(true), null);
        }
    }

    /**
     * Null when the state, its map or the im_enable key is missing.
     */
    public String getImEnableState() {
        ConferenceStateInfo stateInfo = getConferenceStateInfo();
        if (stateInfo == null || stateInfo.getBusinessStates() == null) {
            return null;
        }
        return stateInfo.getBusinessStates().get("im_enable");
    }

    public boolean hasImEnable() {
        String state = getImEnableState();
        return state != null;
    }

    /**
     * Anything other than exactly "0" counts as enabled, including a missing value; hasImEnable
     * tells these two cases apart.
     */
    public boolean isImEnabled() {
        String state = getImEnableState();
        return !"0".equals(state);
    }

    public String getMyUserId() {
        ConferenceInfo info = getConferenceInfo();
        return info != null ? info.getMyUserId() : null;
    }

    /**
     * Changes the operator's own record for the self user, if there is one; nothing is sent to
     * others.
     */
    public void setSelfMediaState(int selfMediaState) {
        ConfUserInfo user = getSelfUserInfo();
        if (user != null) {
            user.setMediaState(selfMediaState);
        }
    }

    /**
     * Null and role 2 are never active. The self user is judged by its own record through
     * isSelfMediaOn, and others by media state 1.
     */
    public boolean isVideoActive(ConfUserInfo confUserInfo) {
        if (confUserInfo == null) {
            return false;
        }
        if (confUserInfo.getRole() == 2) {
            return false;
        }
        if (isSelf(confUserInfo.getCombinedId())) {
            return isSelfMediaOn();
        }
        return confUserInfo.getMediaState() == 1;
    }

    /**
     * False with no self record; media state 1 means on.
     */
    public boolean isSelfMediaOn() {
        ConfUserInfo selfUser = instance.getSelfUserInfo();
        if (selfUser == null) {
            return false;
        }
        return selfUser.getMediaState() == 1;
    }

    /**
     * False for an empty id, and false while there is no conference info even when the id matches.
     */
    public boolean isSelf(String combinedId) {
        ConferenceInfo conferenceInfo = getConferenceInfo();
        return conferenceInfo != null && !TextUtils.isEmpty(combinedId) && TextUtils.equals(combinedId, getSelfCombinedId());
    }

    public boolean isVideoActiveById(String combinedId) {
        return isVideoActive(getUserInfo(combinedId));
    }

    /**
     * Role 2 users are never reported online; other users are online at state 1. Each false case
     * writes its own log line.
     */
    public boolean isUserOnline(String combinedUserId) {
        if (TextUtils.isEmpty(combinedUserId)) {
            Logger.e(TAG, "Online combinedId is null");
            return false;
        }
        ConfUserInfo userInfo = getUserInfo(combinedUserId);
        if (userInfo == null) {
            Logger.e(TAG, "Online userInfo is null");
            return false;
        }
        if (userInfo.getRole() == 2) {
            Logger.e(TAG, "Online userInfo is audience");
            return false;
        }
        boolean isOnline = userInfo.getState() == 1;
        Logger.i(TAG, "Current user is online %s", isOnline);
        return isOnline;
    }

    /**
     * Sets the avatar picture for a lowercase single letter. Letters a to m are handled here, and
     * any other string goes to setLetterAvatarExtended, which ends in the default picture. The
     * letter must not be null, because a Java string switch throws on null.
     */
    public void setLetterAvatar(ImageView image, String letter) {
        switch (letter) {
            case "a":
                image.setImageResource(R.drawable.name_a);
                break;
            case "b":
                image.setImageResource(R.drawable.name_b);
                break;
            case "c":
                image.setImageResource(R.drawable.name_c);
                break;
            case "d":
                image.setImageResource(R.drawable.name_d);
                break;
            case "e":
                image.setImageResource(R.drawable.name_e);
                break;
            case "f":
                image.setImageResource(R.drawable.name_f);
                break;
            case "g":
                image.setImageResource(R.drawable.name_g);
                break;
            case "h":
                image.setImageResource(R.drawable.name_h);
                break;
            case "i":
                image.setImageResource(R.drawable.name_i);
                break;
            case "j":
                image.setImageResource(R.drawable.name_j);
                break;
            case "k":
                image.setImageResource(R.drawable.name_k);
                break;
            case "l":
                image.setImageResource(R.drawable.name_l);
                break;
            case "m":
                image.setImageResource(R.drawable.name_m);
                break;
            default:
                setLetterAvatarExtended(image, letter);
                break;
        }
    }

    /**
     * Covers n to z; any other string, including uppercase letters and digits, gets the default
     * picture.
     */
    public void setLetterAvatarExtended(ImageView image, String letter) {
        switch (letter) {
            case "n":
                image.setImageResource(R.drawable.name_n);
                break;
            case "o":
                image.setImageResource(R.drawable.name_o);
                break;
            case "p":
                image.setImageResource(R.drawable.name_p);
                break;
            case "q":
                image.setImageResource(R.drawable.name_q);
                break;
            case "r":
                image.setImageResource(R.drawable.name_r);
                break;
            case "s":
                image.setImageResource(R.drawable.name_s);
                break;
            case "t":
                image.setImageResource(R.drawable.name_t);
                break;
            case "u":
                image.setImageResource(R.drawable.name_u);
                break;
            case "v":
                image.setImageResource(R.drawable.name_v);
                break;
            case "w":
                image.setImageResource(R.drawable.name_w);
                break;
            case "x":
                image.setImageResource(R.drawable.name_x);
                break;
            case "y":
                image.setImageResource(R.drawable.name_y);
                break;
            case "z":
                image.setImageResource(R.drawable.name_z);
                break;
            default:
                image.setImageResource(R.drawable.wise_name_default);
                break;
        }
    }

    /**
     * Picks one of four tints from the last code point modulo 4, so the same string always gets
     * the same colour. Example: a name ending in 'a' (code point 97) gives 97 % 4 = 1, the second
     * colour. An empty or null source clears the tint.
     */
    public void setAvatarColor(ImageView image, String source) {
        if (TextUtils.isEmpty(source)) {
            image.setColorFilter(null);
            return;
        }
        int index = source.codePointAt(source.length() - 1) % 4;
        if (index == 0) {
            image.setColorFilter(ContextCompat.getColor(ConfJoinManager.getInstance().getContext(), R.color.name_icon_color1));
            return;
        }
        if (index == 1) {
            image.setColorFilter(ContextCompat.getColor(ConfJoinManager.getInstance().getContext(), R.color.name_icon_color2));
            return;
        }
        if (index == 2) {
            image.setColorFilter(ContextCompat.getColor(ConfJoinManager.getInstance().getContext(), R.color.name_icon_color3));
            return;
        }
        image.setColorFilter(ContextCompat.getColor(ConfJoinManager.getInstance().getContext(), R.color.name_icon_color4));
    }

    /**
     * True when the user's record has role 4.
     */
    public boolean isPresenter(String combinedId) {
        ConfUserInfo userInfo = getUserInfo(combinedId);
        return userInfo != null && userInfo.getRole() == 4;
    }

    /**
     * Keeps the id in the list once while the local record state is 1, and removes it for any
     * other state.
     */
    public void updateLocalRecordState(ConfUserInfo user) {
        if (user.getLocalRecordState() == 1) {
            if (!localRecordingUserIds.contains(user.getCombinedId())) {
                localRecordingUserIds.add(user.getCombinedId());
            }
        } else {
            localRecordingUserIds.remove(user.getCombinedId());
        }
    }

    /**
     * Cloud record is on when enableCloudRecord is 1; no state means off.
     */
    public boolean isCloudRecordEnabled() {
        ConferenceStateInfo stateInfo = getConferenceStateInfo();
        if (stateInfo == null) {
            return false;
        }
        return stateInfo.getEnableCloudRecord() == 1;
    }

    public void removeLocalRecording(ConfUserInfo userInfo) {
        localRecordingUserIds.remove(userInfo.getCombinedId());
    }

    public boolean hasLocalRecordingUsers() {
        return !localRecordingUserIds.isEmpty();
    }

    public void setHostCode(String hostCode) {
        this.hostCode = hostCode;
    }

    public boolean hasHostCode() {
        return !TextUtils.isEmpty(hostCode);
    }

    /**
     * True only for type -2, the value updateOngoingConference sends and resetConferenceType sets.
     */
    public boolean isSpecialConference() {
        ConferenceInfo info = getConferenceInfo();
        if (info == null || info.getType() == null) {
            Logger.e(TAG, "Conference info is null:" + info);
            return false;
        }
        return info.getType() == -2;
    }

    /**
     * End time from the conference info; null without it.
     */
    public Long getEndTime() {
        ConferenceInfo info = getConferenceInfo();
        if (info == null) {
            Logger.e(TAG, "ConferenceInfo is null");
            return null;
        }
        return info.getEndTime();
    }

    /**
     * Waiting-room users from the operator, or a new empty list when there is none.
     */
    public List<ConfUserInfo> getWaitingRoomUsers() {
        Conference conference = getConference();
        ConfUserOperator confUserOperator = conference != null ? conference.getUserOperator() : null;
        return confUserOperator != null ? confUserOperator.getWaitingRoomUsers() : new ArrayList<>();
    }

    /**
     * The operator's terminal count, or 0 with no conference or operator; isAttendeeOverLimit
     * compares it with getMaxMediaNumber.
     */
    public int getTerminalCount() {
        if (conference != null && conference.getUserOperator() != null) {
            return conference.getUserOperator().getMeetingTerminalCount();
        }
        return 0;
    }

    /**
     * True only when the conference info has a non-empty site id.
     */
    public boolean hasSiteId() {
        return conference != null && conference.getConferenceInfo() != null &&
            !TextUtils.isEmpty(conference.getConferenceInfo().getSiteId());
    }

    /**
     * Returns the first non-empty code in the order chairman, attendee, audience. The audience
     * code is returned as it is even when empty, and "" comes back only when there is no
     * conference info.
     */
    public String getJoinCode() {
        ConferenceInfo info = getInstance().getConferenceInfo();
        if (info == null) {
            Logger.i(TAG, "getJoinCode conferenceInfo == null");
            return "";
        }

        if (!TextUtils.isEmpty(info.getChairmanCode())) {
            Logger.i(TAG, "getJoinCode getChairmanCode");
            return info.getChairmanCode();
        }
        if (!TextUtils.isEmpty(info.getAttendeeCode())) {
            Logger.i(TAG, "getJoinCode getAttendeeCode");
            return info.getAttendeeCode();
        }
        Logger.i(TAG, "getJoinCode getAudienceCode");
        return info.getAudienceCode();
    }

    /**
     * First entry in insertion order, or null when there are no shares.
     */
    public HwVideoCanvas getFirstShareCanvas() {
        return shareCanvases.isEmpty() ? null : shareCanvases.entrySet().iterator().next().getValue();
    }

    /**
     * A local share, as reported by ChatConfigManager, comes first and gives the self id.
     * Otherwise it is the key of the earliest remote share, or null when there is none.
     */
    public String getFirstVideoUserId() {
        if (ChatConfigManager.getInstance().isLocalSharing()) {
            return getSelfCombinedId();
        }
        if (shareCanvases.isEmpty()) {
            return null;
        }
        return shareCanvases.entrySet().iterator().next().getKey();
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public boolean isScreenSharing() {
        return screenSharing;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    /**
     * True for a self user who is chairman or has role 4; otherwise only while sharing is open in
     * the conference state.
     */
    public boolean isSharingActive() {
        return isSelfHostOrPresenter() || isShareOpened();
    }

    public boolean isAutoFollow() {
        return autoFollow;
    }

    public void setAutoFollow(boolean autoFollow) {
        this.autoFollow = autoFollow;
    }

    /**
     * Stores the conference and, when it is non-null, copies its state through applyStateInfo
     * right away. Passing null only drops the reference; unlike reset, it clears nothing else.
     */
    public void setConference(Conference conference) {
        String logMsg = conference == null ? ", conference is null" : "";
        Logger.i(TAG, "set conference" + logMsg);
        this.conference = conference;
        if (this.conference == null) {
            return;
        }
        applyStateInfo(this.conference.getConferenceStateInfo());
    }

    /**
     * Copies the whole-conference mute into ChatConfigManager. When the self record and the
     * conference info exist, it also copies the self raised-hand flag, and a chairman with no
     * chairman nickname gets the self display name. It reads this.conference, so it must only be
     * called after setConference has stored a non-null conference.
     */
    public void applyStateInfo(ConferenceStateInfo state) {
        if (state == null) {
            Logger.e(TAG, "set conference conferenceStateInfo is null");
            return;
        }
        ChatConfigManager.getInstance().setConfMicMute(state.isConfMicMute());
        ConfUserInfo selfInfo = getSelfUserInfo();
        ConferenceInfo confInfo = conference.getConferenceInfo();
        if (selfInfo != null && confInfo != null) {
            ChatConfigManager.getInstance().setRaiseHanded(selfInfo.isRaiseHanded());
            if (TextUtils.isEmpty(confInfo.getChairmanNickname()) && confInfo.isChairman()) {
                confInfo.setChairmanNickname(selfInfo.getDisplayName());
            }
        }
    }

    /**
     * A profile video width of 360 or less picks 360x640 encoding, and anything wider picks
     * 720x1280; without a profile nothing changes.
     */
    public void updateVideoDimensions() {
        ConfProfileInfo profileInfo = ConfJoinManager.getInstance().getConferenceService().getProfile();
        if (profileInfo != null && profileInfo.getConferenceVideo() != null) {
            HwVideoEncoderConfig.VideoDimensions dimensions = profileInfo.getConferenceVideo().getWidth() <= 360
                ? HwVideoEncoderConfig.VD_360X640 : HwVideoEncoderConfig.VD_720X1280;
            ChatConfigManager.getInstance().setVideoDimensions(dimensions);
        }
    }

    /**
     * Builds a new push parameter on each call from the current videoUserIds and
     * transcodingUserIds; its helpers trim both lists in place. configureVideo must come before
     * configureAudio, because the audio step appends to the video option's user list.
     */
    public LiveCdnViewParam getLiveTranscoding() {
        LiveCdnViewParam liveCdnViewParam = new LiveCdnViewParam();
        liveCdnViewParam.setStreamId(ConfJoinManager.getInstance().getConferenceId());
        liveCdnViewParam.setTaskMode(0);

        configureVideo(liveCdnViewParam);
        configureAudio(liveCdnViewParam);
        Logger.i(TAG + "::CdnPush", "getLiveTranscoding video list:%s audio list:%s param:%s", videoUserIds,
            transcodingUserIds, liveCdnViewParam);
        return liveCdnViewParam;
    }

    /**
     * Changes the local business-state map the way setImEnable does, but sends no RTM attribute.
     * Returns null when no state or map exists.
     */
    public Map<String, String> setWebinarPause(boolean sharePause) {
        ConferenceStateInfo confInfo = getConferenceStateInfo();
        if (confInfo == null || confInfo.getBusinessStates() == null) {
            Logger.i(TAG, "setImEnable conferenceStateInfo==null:" + confInfo);
            return null;
        }
        confInfo.getBusinessStates().put("webinar_pause", sharePause ? "1" : "0");
        return confInfo.getBusinessStates();
    }

    /**
     * Rebuilds the three raised-hand lists from the user list. Role 0 users with a raised hand go
     * to the hosts list, and role 2 users with a raised hand go to audiences or guests according
     * to isVideoActiveById. With an empty user list it returns before clearing, so the earlier
     * lists stay.
     */
    public void refreshRaisedHands() {
        List<ConfUserInfo> users = getUserList();
        if (users == null || users.isEmpty()) {
            Logger.e(TAG, "user list is empty");
            return;
        }
        raisedHandHosts.clear();
        raisedHandGuests.clear();
        raisedHandAudiences.clear();
        for (ConfUserInfo user : users) {
            if (user.getRole() == 0 && user.isRaiseHanded()) {
                raisedHandHosts.add(user);
                continue;
            }

            if (user.getRole() == 2 && user.isRaiseHanded()) {
                if (isVideoActiveById(user.getCombinedId())) {
                    raisedHandAudiences.add(user);
                } else {
                    raisedHandGuests.add(user);
                }
            }
        }
    }

    /**
     * Copies the changeable fields of userInfo onto the operator's record with the same combined
     * id, so later reads see them. Returns false when no such record exists, and true for a null
     * argument, which changes nothing. The display name is written into the nickname.
     */
    public boolean updateUser(ConfUserInfo userInfo) {
        if (userInfo == null) {
            Logger.e(TAG, "updateUser null");
            return true;
        }
        ConfUserInfo localUser = getUserInfo(userInfo.getCombinedId());
        if (localUser == null) {
            return false;
        }
        localUser.setEnableCamera(userInfo.isEnableCamera());
        localUser.setEnableMic(userInfo.isEnableMic());
        localUser.setRemarkName(userInfo.getRemarkName());
        localUser.setLocked(userInfo.isLocked());
        localUser.setNickName(userInfo.getDisplayName());
        localUser.setRaiseHanded(userInfo.isRaiseHanded());
        localUser.setShareState(userInfo.getShareState());
        localUser.setState(userInfo.getState());
        localUser.setRtcJoined(userInfo.isRtcJoined());
        localUser.setRole(userInfo.getRole());
        localUser.setExtensions(userInfo.getExtensions());
        localUser.setShareMediaUid(userInfo.getShareMediaUid());
        return true;
    }

    /**
     * True only in a type 3 conference when originCode equals its audience code.
     */
    public boolean isAudienceCode(String originCode) {
        ConferenceInfo info = getConferenceInfo();
        if (info == null) {
            return false;
        }

        return info.getType() != null && info.getType() == 3 && TextUtils.equals(originCode, info.getAudienceCode());
    }

    /**
     * Runs on a pool thread and blocks on the request. An empty response, or a detail without
     * conference data, returns without calling the callback. A good detail is cached under the
     * map's lock. The callback then runs on the main thread only when there was no cached data or
     * the picture differs, so loadConfDetail does not deliver the same data twice.
     */
    private void fetchConfDetail(String siteId, ConfDetailCallback callback, ConfDetailResponse.ConfDetailBean cacheDetail) {
        BaseResponse<ConfDetailResponse> detailResponse = NetworkManager.getInstance().getApiService()
            .queryConfDetail(siteId, new Object(), "wiseCloud", 1)
            .execute()
            .getBody();
        if (detailResponse == null || detailResponse.getResponse() == null) {
            return;
        }
        ConfDetailResponse.ConfDetailBean detail = detailResponse.getResponse().getConfDetail();
        if (detail == null || detail.getConferenceData() == null) {
            return;
        }
        synchronized (confDetailCache) {
            confDetailCache.put(siteId, detail);
        }
        ConferenceModuleAdapter.runOnMainThread(() -> {
            if (null != callback) {
                String picture = detail.getConferenceData().getPicture();
                if (cacheDetail == null || cacheDetail.getConferenceData() == null ||
                    !TextUtils.equals(cacheDetail.getConferenceData().getPicture(), picture)) {
                    callback.onConferenceData(detail.getConferenceData());
                }
            }
        });
    }

    /**
     * Delivers cached data at once on the calling thread, then always refreshes on the thread
     * pool. The cached copy is passed along, so the refresh can skip a result whose picture is
     * unchanged.
     */
    public void loadConfDetail(String siteId, ConfDetailCallback callback) {
        ConfDetailResponse.ConfDetailBean cache;
        synchronized (confDetailCache) {
            cache = confDetailCache.get(siteId);
        }
        if (cache != null && cache.getConferenceData() != null && callback != null) {
            callback.onConferenceData(cache.getConferenceData());
        }

        ConferenceModuleAdapter.runInThreadPool(() -> fetchConfDetail(siteId, callback, cache));
    }

    /**
     * Null without state.
     */
    public Integer getWaitingRoomState() {
        if (getConferenceStateInfo() != null) {
            return getConferenceStateInfo().getWaitingRoomState();
        }
        return null;
    }

    /**
     * True when the self record has role 2.
     */
    public boolean isSelfAudience() {
        ConfUserInfo selfInfo = getSelfUserInfo();
        return selfInfo != null && selfInfo.getRole() == 2;
    }

    /**
     * True for the chairman, by combined id, or for a self record with role 4.
     */
    public boolean isSelfHostOrPresenter() {
        return isSelfChairman() || isSelfPresenter();
    }

    public boolean isSelfPresenter() {
        ConfUserInfo selfInfo = getSelfUserInfo();
        return selfInfo != null && selfInfo.getRole() == 4;
    }

    /**
     * True when the id is the chairman's or the record has role 4.
     */
    public boolean isHostOrPresenter(String combinedId) {
        return isChairman(combinedId) || isPresenter(combinedId);
    }

    public void setAudienceMode(boolean audienceMode) {
        this.audienceMode = audienceMode;
    }

    public boolean isAudienceMode() {
        return audienceMode;
    }

    public boolean isSpeakerView() {
        return speakerView;
    }

    public void setSpeakerView(boolean speakerView) {
        this.speakerView = speakerView;
    }

    /**
     * False without a self record.
     */
    public boolean isSelfMicEnabled() {
        ConfUserInfo selfInfo = getSelfUserInfo();
        if (selfInfo != null) {
            return selfInfo.isEnableMic();
        }

        return false;
    }

    /**
     * True whenever the state names a chairman, whether or not that user is present.
     */
    public boolean hasChairman() {
        return !TextUtils.isEmpty(getChairmanCombinedId());
    }

    /**
     * Counts as online when the operator still has a record for the chairman; that record's state
     * is not checked.
     */
    public boolean isChairmanOnline() {
        String chairmanCombinedId = getChairmanCombinedId();
        if (TextUtils.isEmpty(chairmanCombinedId)) {
            return false;
        }
        ConfUserInfo userInfo = getUserInfo(chairmanCombinedId);
        return userInfo != null;
    }

    /**
     * A null chairman id is never self; otherwise the id is compared with getSelfCombinedId, which
     * may rebuild its cache first.
     */
    public boolean isSelfChairman() {
        String chairmanStr = getChairmanCombinedId();
        return chairmanStr != null && chairmanStr.equals(getSelfCombinedId());
    }

    /**
     * Uses TextUtils.equals, so two nulls match: with no chairman id and a null argument this
     * returns true.
     */
    public boolean isChairman(String userId) {
        return TextUtils.equals(userId, getChairmanCombinedId());
    }

    /**
     * Generated on first use and cleared by reset, so each conference gets a new random id.
     */
    public String getUuid() {
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    /**
     * Storing under an id that is already present replaces its canvas but keeps the id's place in
     * the order.
     */
    public void addShareView(String RemoteRtcId, HwVideoCanvas videoCanvas) {
        shareCanvases.put(RemoteRtcId, videoCanvas);
    }

    /**
     * Only forgets the canvases; the share view is not released here.
     */
    public void releaseAllShareCanvases() {
        shareCanvases.clear();
    }

    /**
     * Same lookup as getRemoteCanvas, except that an empty id returns null without a lookup.
     */
    public HwVideoCanvas getCanvas(String combinedId) {
        return TextUtils.isEmpty(combinedId) ? null : remoteCanvases.get(combinedId);
    }

    public HwVideoCanvas getRemoteCanvas(String combinedId) {
        return remoteCanvases.get(combinedId);
    }

    /**
     * Returns the live map, so a caller's changes affect adjustRenderModes and muteRemoteVideo.
     */
    public Map<String, HwVideoCanvas> getRemoteCanvases() {
        return remoteCanvases;
    }

    public LinkedHashMap<String, HwVideoCanvas> getShareCanvases() {
        return shareCanvases;
    }

    public boolean hasShareCanvases() {
        return !shareCanvases.isEmpty();
    }

    /**
     * Rebuilds the picture slots: the current share id first when there is one, then the locked
     * user or, without one, the chairman. Example: remote share S, no lock and chairman C give [S,
     * C]; with no share the list is [C].
     */
    public void rebuildTranscodingUsers() {
        videoUserIds.clear();
        String shareId = getFirstVideoUserId();
        if (!TextUtils.isEmpty(shareId)) {
            videoUserIds.add(shareId);
        }

        String fId = getLockedUserCombinedId();
        if (TextUtils.isEmpty(fId)) {
            fId = getChairmanCombinedId();
        }
        if (!TextUtils.isEmpty(fId)) {
            videoUserIds.add(fId);
        }
    }

    public void removeRemoteCanvas(String combinedId) {
        remoteCanvases.remove(combinedId);
    }

    /**
     * Position 2 or 3 removes userId from the head when it is there with another entry behind it.
     * Position 1 or 3 replaces userId in the last slot with the locked user, else the self id,
     * else the chairman, and returns true even when none of them exists. Example: [S, U], position
     * 3, userId S removes S, and the last slot is now U, so the result is true from the first
     * step.
     */
    public boolean updateTranscodingSlot(String userId, int position) {
        boolean modified = false;
        if (position == 2 || position == 3) {
            if (videoUserIds.size() > 1 && userId.equals(videoUserIds.get(0))) {
                videoUserIds.remove(0);
                modified = true;
            }
        }
        if (position == 1 || position == 3) {
            int count = videoUserIds.size();
            if (count > 0 && userId.equals(videoUserIds.get(count - 1))) {
                String target = getLockedUserCombinedId();
                if (TextUtils.isEmpty(target)) {
                    target = getSelfCombinedId();
                }
                if (TextUtils.isEmpty(target)) {
                    target = getChairmanCombinedId();
                }
                if (!TextUtils.isEmpty(target)) {
                    videoUserIds.set(count - 1, target);
                }
                return true;
            }
        }
        return modified;
    }

    /**
     * Setting type -2 makes isPersonalConference false and isSpecialConference true.
     */
    public void resetConferenceType() {
        ConferenceInfo info = getConferenceInfo();
        if (info != null) {
            info.setType(-2);
        }
    }

    /**
     * Returns whether the id was in the audio list.
     */
    public boolean removeTranscodingUser(String combinedId) {
        return transcodingUserIds.remove(combinedId);
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Stores the canvas for local and remote ids alike. The user lookup only chooses the log line,
     * and an unknown user still has its canvas stored.
     */
    public void addAttendeeView(String RemoteRtcId, HwVideoCanvas videoCanvas) {
        boolean isLocal = isSelf(RemoteRtcId);
        ConfUserInfo userInfo = getUserInfo(RemoteRtcId);
        if (userInfo != null) {
            if (isLocal) {
                Logger.i(TAG, "add localView media:" + userInfo.getMediaUid());
            } else {
                Logger.i(TAG, "add attendeeView media:" + userInfo.getMediaUid());
            }
        } else {
            Logger.e(TAG, "addAttendee userInfo is null");
        }

        remoteCanvases.put(RemoteRtcId, videoCanvas);
    }

    public LocalUserInfoProvider getLocalUserInfoProvider() {
        if (localUserInfoProvider != null) {
            return localUserInfoProvider;
        }
        Logger.e(TAG, "LocalUserInfoProvider is null");
        return null;
    }

    public void setLocalUserInfoProvider(LocalUserInfoProvider localUserInfoProvider) {
        this.localUserInfoProvider = localUserInfoProvider;
    }

    /**
     * Started means a waiting-room state of 0.
     */
    public boolean isWebinarStarted() {
        ConferenceStateInfo confInfo = getConferenceStateInfo();
        if (confInfo == null) {
            Logger.e(TAG, "isWebinarStart conference info is null:");
            return false;
        }
        return confInfo.getWaitingRoomState() == 0;
    }

    /**
     * Paused only while webinar_pause is exactly "1"; a missing state, map or key means not
     * paused.
     */
    public boolean isWebinarPaused() {
        ConferenceStateInfo confInfo = getConferenceStateInfo();
        if (confInfo == null) {
            return false;
        }
        Map<String, String> map = confInfo.getBusinessStates();
        if (map == null) {
            return false;
        }
        if (!map.containsKey("webinar_pause")) {
            return false;
        }
        return "1".equals(map.get("webinar_pause"));
    }

    public boolean isWebinarOngoing() {
        return isWebinarStarted() && !isWebinarPaused();
    }

    /**
     * True while the webinar is paused, or while this device screen-shares and there is no
     * chairman.
     */
    public boolean isTalkingAllowed() {
        return isWebinarPaused() || (isScreenSharing() && !hasChairman());
    }

    /**
     * Clears per-conference state so the same instance can serve the next conference. It drops the
     * conference reference, so video must already be released, as leaveConference does before
     * calling it. The message view is kept but loses its three listeners, and the call timeout
     * loses its callback before it is cancelled. spotlightUserId, pinnedUserId, speakerId,
     * raisedHandUserId, layoutMode, channelName, localUserInfoProvider, the detail cache and the
     * fields declared from currentRole on keep their values.
     */
    public void reset() {
        Logger.i(TAG, "Clear ConferenceDataManager");
        conference = null;
        if (remoteCanvases != null) {
            remoteCanvases.clear();
        }
        roomId = null;
        streamId = null;
        remoteStreamUids.clear();
        if (shareCanvases != null) {
            shareCanvases.clear();
        }
        audioMuted = false;
        selfCombinedId = null;
        uuid = null;
        hostCode = null;
        normalVideoCount = 2;
        screenVideoCount = 1;
        localRecordingUserIds.clear();
        pendingMessage = null;
        timestamp = null;
        screenSharing = false;
        autoFollow = false;
        videoUserIds.clear();
        transcodingUserIds.clear();
        gridLayoutEnabled = true;
        if (messageView != null) {
            messageView.setListener(null);
            messageView.setActionListener(null);
            messageView.setStateListener(null);
        }
        CallTimeoutManager.getInstance().setCallback(null);
        CallTimeoutManager.getInstance().cancel();
        speakerView = false;
        audienceMode = false;
        layoutLocked = false;
        accessCode = null;
        mediaPaused = false;
        raisedHandHosts.clear();
        raisedHandGuests.clear();
        raisedHandAudiences.clear();
        conferenceId = null;
        ownerId = null;
        shareLocked = false;
        currentSpeakerId = null;
    }

    public boolean isShareLocked() {
        return shareLocked;
    }

    public void setShareLocked(boolean shareLocked) {
        this.shareLocked = shareLocked;
    }

    public boolean hasLockedUser() {
        return !TextUtils.isEmpty(getLockedUserCombinedId());
    }

    /**
     * Read from the conference state on each call; null without state.
     */
    public String getLockedUserCombinedId() {
        ConferenceStateInfo confStateInfo = getConferenceStateInfo();
        return confStateInfo != null ? confStateInfo.getLockedUserCombinedId() : null;
    }

    /**
     * The role 2 self user reads screenVideoCount and everyone else normalVideoCount.
     * setVideoCount writes with the same split, so the value depends on the role at the time of
     * the call.
     */
    public int getVideoCount() {
        if (instance.isSelfAudience()) {
            return screenVideoCount;
        }
        return normalVideoCount;
    }

    public void setVideoCount(int videoCount) {
        if (getInstance().isSelfAudience()) {
            this.screenVideoCount = videoCount;
        } else {
            this.normalVideoCount = videoCount;
        }
    }

    public boolean isGridLayoutEnabled() {
        return gridLayoutEnabled;
    }

    public void setGridLayoutEnabled(boolean gridLayoutEnabled) {
        this.gridLayoutEnabled = gridLayoutEnabled;
    }

    /**
     * Falls back to 16 while there is no conference info.
     */
    public int getMaxMediaNumber() {
        ConferenceInfo info = getConferenceInfo();
        return info != null ? info.getMaxMediaNumber() : 16;
    }

    public MessageBean getMessage() {
        return pendingMessage;
    }

    public void setMessage(MessageBean message) {
        this.pendingMessage = message;
    }

    public String getHostCode() {
        return hostCode;
    }

    public void setScreenSharing(boolean screenSharing) {
        this.screenSharing = screenSharing;
    }

    public int getAudienceNum() {
        ConferenceStateInfo info = getConferenceStateInfo();
        // 0 without state.
        return info != null ? info.getAudienceNum() : 0;
    }

    public boolean isLayoutLocked() {
        return layoutLocked;
    }

    public void setLayoutLocked(boolean isLocked) {
        this.layoutLocked = isLocked;
    }

    public String getRaisedHandUserId() {
        return raisedHandUserId;
    }

    public void setRaisedHandUserId(String raisedHandUserId) {
        this.raisedHandUserId = raisedHandUserId;
    }

    /**
     * Returns "0" when the user is unknown, has no business states, or lacks the key.
     */
    public String getPipState(String combinedId) {
        ConfUserInfo confUserInfo = getUserInfo(combinedId);
        if (confUserInfo == null) {
            Logger.e(TAG, "confUserInfo is null");
            return "0";
        }

        if (confUserInfo.getBusinessStates().isEmpty()) {
            Logger.e(TAG, "businessStates is null");
            return "0";
        }
        return confUserInfo.getBusinessStates().getOrDefault("OtherPictureInPicture_enable", "0");
    }

    public String getSiteId() {
        if (getConferenceInfo() != null) {
            return getConferenceInfo().getSiteId();
        }
        return null;
    }

    public List<ConfUserInfo> getSortedUsers() {
        return instance.sortUsers(getUserList());
    }

    public boolean hasConfUser(String combinedId) {
        return getUserInfo(combinedId) != null;
    }

    /**
     * Returns the first user in sort order who is not self, whose state is not 2 and whose role is
     * not 2; null when there is none.
     */
    public ConfUserInfo getFirstAvailableUser() {
        List<ConfUserInfo> users = getSortedUsers();
        for (ConfUserInfo user : users) {
            if (!TextUtils.equals(getSelfCombinedId(), user.getCombinedId()) &&
                user.getState() != 2 && user.getRole() != 2) {
                return user;
            }
        }
        return null;
    }

    /**
     * The primary slot is the last picture slot: index 0 with one entry and index 1 with two,
     * which is where rebuildTranscodingUsers puts the main user. With an empty list the id is
     * compared with an empty string.
     */
    public boolean isPrimaryVideoUser(String combinedId) {
        String primaryId = "";
        if (videoUserIds.size() == 1) {
            primaryId = videoUserIds.get(0);
        }
        if (videoUserIds.size() > 1) {
            primaryId = videoUserIds.get(1);
        }

        return Objects.equals(combinedId, primaryId);
    }

    /**
     * Read from the conference state on each call; null without state.
     */
    public String getChairmanCombinedId() {
        ConferenceStateInfo confStateInfo = getConferenceStateInfo();
        return confStateInfo != null ? confStateInfo.getChairmanCombinedId() : null;
    }

    /**
     * The value is cached after the first build. It is rebuilt on every call while the cache is
     * null or its first character is '#'; '#' takes the place of a null user id from getMyUserId.
     * The site id comes from LoginManager, and reset clears the cache.
     */
    public String getSelfCombinedId() {
        if (selfCombinedId == null || selfCombinedId.charAt(0) == '#') {
            // 用户ID为空时以#占位，需重新生成
            String userId = getMyUserId();
            userId = userId == null ? "#" : userId;
            String siteId = LoginManager.getInstance().getSiteId();
            String combineId = CombinedIdUtil.getCombinedId(userId, siteId);
            selfCombinedId = combineId;
        }
        return selfCombinedId;
    }

    public String getSelfDisplayName() {
        ConfUserInfo user = getSelfUserInfo();
        if (user != null) {
            return user.getDisplayName();
        }
        return null;
    }

    /**
     * Returns an empty string, not null, for an unknown user, unlike getSelfDisplayName.
     */
    public String getDisplayName(String combinedId) {
        ConfUserInfo user = getUserInfo(combinedId);
        if (user != null) {
            return user.getDisplayName();
        }
        return "";
    }

    /**
     * The operator's record under the self combined id; null before a conference or user operator
     * exists.
     */
    public ConfUserInfo getSelfUserInfo() {
        return instance.getUserInfo(instance.getSelfCombinedId());
    }

    public ConfUserInfo getUserInfo(String combinedId) {
        if (TextUtils.isEmpty(combinedId)) {
            return null;
        }
        Conference conference = getConference();
        ConfUserOperator confUserOperator = conference != null ? conference.getUserOperator() : null;
        return confUserOperator != null ? confUserOperator.getUserInfo(combinedId) : null;
    }

    /**
     * Removes the entry keyed by the full combined id. It does so only when the user id part is
     * non-empty and the attendee map exists.
     */
    public void removeAttendeeInfo(String combinedId) {
        String userId = CombinedIdUtil.getUserIdFromCombinedId(combinedId);
        if (!TextUtils.isEmpty(userId) && getConferenceInfo() != null &&
            getConferenceInfo().getAttendeeUserInfoMap() != null) {
            getConferenceInfo().getAttendeeUserInfoMap().remove(combinedId);
        }
    }

    public boolean isMediaPaused() {
        return mediaPaused;
    }

    public void setMediaPaused(boolean mediaPaused) {
        this.mediaPaused = mediaPaused;
    }

    /**
     * True for media provider 1; false without conference info.
     */
    public boolean isMediaProviderCloud() {
        return getConferenceInfo() != null && getConferenceInfo().getMediaProvider() == 1;
    }

    /**
     * Any role other than 2 is valid; a role 2 user is valid only with media role 1. No self
     * record means not valid.
     */
    public boolean isMediaRoleValid() {
        ConfUserInfo confUserInfo = getSelfUserInfo();
        if (confUserInfo != null && confUserInfo.getRole() != 2) {
            return true;
        }
        return confUserInfo != null && confUserInfo.getMediaRole() == 1;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /* Members the meeting's screens and controller ask for under these names. */

    private int currentRole = -1;

    private String currentConferenceId;

    private boolean localSharing;

    private boolean sharePipMode;

    private boolean joinedMarked;

    private String maxVolumeUserName;

    private String secVolumeUserName;

    private final List<String> handsUpNames = new ArrayList<>();

    /**
     * getSelfUser, getSelfInfo and getSelfState all return getSelfUserInfo.
     */
    public ConfUserInfo getSelfUser() {
        return getSelfUserInfo();
    }

    public ConfUserInfo getSelfInfo() {
        return getSelfUserInfo();
    }

    /**
     * The user's own record as the meeting shows it.
     */
    public ConfUserInfo getSelfState() {
        return getSelfUserInfo();
    }

    public String getSelfId() {
        return getSelfCombinedId();
    }

    /**
     * Returns false for null and delegates to isSelf, so it is also false while there is no
     * conference info.
     */
    public boolean isCurrentUser(ConfUserInfo user) {
        return user != null && isSelf(user.getCombinedId());
    }

    public boolean isHost() {
        return isSelfChairman();
    }

    public boolean isChairman() {
        return isSelfChairman();
    }

    public boolean isAudience() {
        return isSelfAudience();
    }

    public boolean isMicEnabled() {
        return isSelfMicEnabled();
    }

    public boolean isWebinar() {
        return isWebinarConference();
    }

    public boolean isP2pCall() {
        return isPersonalConference();
    }

    public ConferenceInfo getCurrentConferenceInfo() {
        return getConferenceInfo();
    }

    /**
     * Set by the join; getRoomConferenceId prefers it to conferenceId, and reset leaves it
     * unchanged.
     */
    public void setCurrentConferenceId(String currentConferenceId) {
        this.currentConferenceId = currentConferenceId;
    }

    /**
     * The meeting's id as the room knows it: the id the join set, else the meeting's own.
     */
    public String getRoomConferenceId() {
        return currentConferenceId != null ? currentConferenceId : getConferenceId();
    }

    public String getRoomName() {
        ConferenceInfo info = getConferenceInfo();
        return info != null ? info.getTopic() : null;
    }

    /**
     * The join type as text; null when the info or its join type is missing.
     */
    public String getJoinType() {
        ConferenceInfo info = getConferenceInfo();
        return info != null && info.getJoinType() != null ? String.valueOf(info.getJoinType()) : null;
    }

    public int getCurrentRole() {
        return currentRole;
    }

    /**
     * -1 until set; reset leaves it unchanged.
     */
    public void setCurrentRole(int currentRole) {
        this.currentRole = currentRole;
    }

    /**
     * 1 while the host has muted everyone, else 0.
     */
    public Integer getMuteState() {
        // Computed from isConfMicMute on each call, so it is 0, never null, when there is no
        // state.
        ConferenceStateInfo state = getConferenceStateInfo();
        return state != null && state.isConfMicMute() ? 1 : 0;
    }

    /**
     * Role 2 users, in the operator's order.
     */
    public List<ConfUserInfo> getAudienceList() {
        List<ConfUserInfo> audience = new ArrayList<>();
        for (ConfUserInfo user : getUserList()) {
            if (user.getRole() == 2) {
                audience.add(user);
            }
        }
        return audience;
    }

    public List<ConfUserInfo> getWaitingUsers() {
        return getWaitingRoomUsers();
    }

    /**
     * How many users are in the meeting (not in the waiting room).
     */
    public int countOnlineUsers() {
        // Counts through isUserOnline, so role 2 users and any state other than 1 are left out.
        int count = 0;
        for (ConfUserInfo user : getUserList()) {
            if (isUserOnline(user.getCombinedId())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Drops the user's canvas, audio push entry and attendee record; the remote stream set and the
     * picture slots stay as they are.
     */
    public void removeUser(String combinedId) {
        removeRemoteCanvas(combinedId);
        removeTranscodingUser(combinedId);
        removeAttendeeInfo(combinedId);
    }

    /* Hands. */

    public void refreshHandsUpList() {
        // refreshRaisedHands runs first, then names are listed with hosts first, guests next and
        // audiences last. When the user list is empty, the earlier raised-hand lists are used.
        refreshRaisedHands();
        handsUpNames.clear();
        for (ConfUserInfo user : raisedHandHosts) {
            handsUpNames.add(user.getDisplayName());
        }
        for (ConfUserInfo user : raisedHandGuests) {
            handsUpNames.add(user.getDisplayName());
        }
        for (ConfUserInfo user : raisedHandAudiences) {
            handsUpNames.add(user.getDisplayName());
        }
    }

    /**
     * Returns a copy, so callers cannot change the stored names.
     */
    public List<String> getHandsUpNames() {
        return new ArrayList<>(handsUpNames);
    }

    /**
     * Asks the user operator on each call, apart from handsUpNames.
     */
    public boolean hasHandsUp() {
        return !getHandsUpUsers().isEmpty();
    }

    /**
     * Clears the cached lists and the raised-hand user id; the operator's own hands-up list is not
     * touched.
     */
    public void resetHandsUp() {
        raisedHandHosts.clear();
        raisedHandGuests.clear();
        raisedHandAudiences.clear();
        handsUpNames.clear();
        raisedHandUserId = null;
    }

    /* Speakers and layout. */

    public void setMaxVolumeUserName(String maxVolumeUserName) {
        this.maxVolumeUserName = maxVolumeUserName;
    }

    public void setSecVolumeUserName(String secVolumeUserName) {
        this.secVolumeUserName = secVolumeUserName;
    }

    /**
     * The speaker shown large may not change: a user's video is locked.
     */
    public boolean isSpeakerLocked() {
        return hasLockedUser();
    }

    /**
     * On while a spotlight id is set; stopPresenter clears it.
     */
    public boolean isSpotlightEnabled() {
        return !TextUtils.isEmpty(spotlightUserId);
    }

    public boolean isBehaviorHidden() {
        return isSelfAudience();
    }

    /**
     * The microphone and camera keep their state: the meeting is a one-to-one call.
     */
    public boolean isMediaStateKept() {
        return isPersonalConference();
    }

    /* Sharing. */

    public boolean isSharing(String combinedId) {
        return hasShareView(combinedId);
    }

    public boolean isInShareList(String combinedId) {
        return shareCanvases.containsKey(combinedId);
    }

    /**
     * Also sets screenSharing, so isScreenSharing and isTalkingAllowed follow it.
     * getFirstVideoUserId reads local sharing from ChatConfigManager, not from this field.
     */
    public void setLocalSharing(boolean localSharing) {
        this.localSharing = localSharing;
        screenSharing = localSharing;
    }

    public void setSharePipMode(boolean sharePipMode) {
        this.sharePipMode = sharePipMode;
    }

    /**
     * "1" while the user's share is shown picture-in-picture, else "0".
     */
    public String getShareViewMode(String combinedId) {
        // Returns "1" only when the id has a share canvas and picture-in-picture mode is on.
        return hasShareView(combinedId) && sharePipMode ? "1" : "0";
    }

    /**
     * Releases the share view through releaseShare; the share canvases stay registered.
     */
    public void closeDefaultShare() {
        releaseShare();
    }

    /* Live push. */

    public LiveCdnViewParam buildCdnViewParam() {
        return getLiveTranscoding();
    }

    /**
     * Checks the picture slots, while isInAudioPush checks the audio mix list; one id can be in
     * both.
     */
    public boolean isInVideoPush(String combinedId) {
        return videoUserIds.contains(combinedId);
    }

    public boolean isInAudioPush(String combinedId) {
        return transcodingUserIds.contains(combinedId);
    }

    public void rebuildVideoUsers() {
        rebuildTranscodingUsers();
    }

    public String getBroadcastUserId() {
        return getLockedUserCombinedId();
    }

    public String getLiveUrl() {
        return conferenceId;
    }

    public String getWebinarLiveUrl() {
        return ownerId;
    }

    /* Webinar and roles. */

    public boolean isWebinarPlaying() {
        // Same test as isWebinarOngoing.
        return isWebinarStarted() && !isWebinarPaused();
    }

    /**
     * The webinar is still being prepared: started by nobody yet.
     */
    public boolean isPreparationMode() {
        // Only type 3 conferences qualify, and any waiting-room state other than 0 counts as not
        // started.
        return isWebinarConference() && !isWebinarStarted();
    }

    /**
     * An audience member who may send microphone and camera.
     */
    public boolean hasMediaRight() {
        // Checks only the self media state, whatever the role.
        ConfUserInfo self = getSelfUserInfo();
        return self != null && self.getMediaState() == 1;
    }

    public boolean isSelfSendingMedia() {
        return isSelfMediaOn();
    }

    /**
     * Attendees may talk while someone is broadcast.
     */
    public boolean isSilentBroadcast() {
        return isTalkingAllowed();
    }

    public boolean isAttendeeOverLimit() {
        // Needs a positive maximum. Example: 17 terminals against a maximum of 16 give true, and a
        // maximum of 0 always gives false.
        return getTerminalCount() > getMaxMediaNumber() && getMaxMediaNumber() > 0;
    }

    /**
     * Clears both the spotlight and the pin, so isSpotlightEnabled turns false.
     */
    public void stopPresenter() {
        spotlightUserId = null;
        pinnedUserId = null;
    }

    /**
     * A one-to-one call became a meeting: it is no longer a call.
     */
    public void upgradeToConference() {
        // Resets the call invite, then sets type -2 on the conference info when it exists.
        // isPersonalConference then reads false from the type.
        CallInviteManager.getInstance().reset();
        resetConferenceType();
    }

    public void markJoined() {
        // Sets a flag that reset leaves unchanged.
        joinedMarked = true;
    }

    /**
     * A picture goes in place of a paused video while the meeting's media is paused.
     */
    public boolean needVideoPaddingImage() {
        // Follows mediaPaused, which reset clears.
        return mediaPaused;
    }
}
