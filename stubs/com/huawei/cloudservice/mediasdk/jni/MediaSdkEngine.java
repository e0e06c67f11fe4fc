// Stand-in for the native media engine of the media SDK (libmediasdk with libFrameWorkSDK and libspark_rtc_sdk):
// keeps the meetings it is given and the state of the one the user is in (users, their microphones, cameras, hands
// and roles, the lock, the waiting room, sharing, recording and live push) from the calls it gets, and answers
// through the listeners the SDK's Java layer registered.
package com.huawei.cloudservice.mediasdk.jni;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.cloudservice.mediasdk.capability.api.AbstractMediaListener;
import com.huawei.cloudservice.mediasdk.capability.api.AbstractMediaListenerWrapper;
import com.huawei.cloudservice.mediasdk.conference.api.AbstractConferenceListener;
import com.huawei.cloudservice.mediasdk.conference.api.AbstractConferenceListenerWrapper;
import com.huawei.cloudservice.mediasdk.conference.bean.ConferenceInfo;
import com.huawei.cloudservice.mediasdk.conference.bean.global.LocalUserInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaSdkEngine {
    /** Roles as the SDK numbers them (the meeting's data manager reads 2 as audience and 4 as co-chair). */
    public static final int ROLE_ATTENDEE = 0;

    public static final int ROLE_CHAIRMAN = 1;

    public static final int ROLE_AUDIENCE = 2;

    public static final int ROLE_CO_CHAIRMAN = 4;

    /** Results of a request. */
    public static final int OK = 0;

    public static final int ERR_NOT_IN_MEETING = 1;

    public static final int ERR_NO_RIGHT = 2;

    public static final int ERR_NO_USER = 3;

    /** Leave reasons. */
    public static final int LEAVE_SELF = 0;

    public static final int LEAVE_END = 1;

    private static final Gson GSON = new Gson();

    private static final MediaSdkEngine INSTANCE = new MediaSdkEngine();

    /** Meetings by id. */
    private final Map<String, Meeting> meetings = new HashMap<>();

    /** The meeting the user is in, or null. */
    private Meeting current;

    private String selfId;

    private AbstractConferenceListener listener;

    private AbstractMediaListener mediaListener;

    private MediaSdkEngine() {
    }

    public static MediaSdkEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the meeting the conference server described, so that it can be joined; returns its id.
     */
    public synchronized String putMeeting(ConferenceInfo info) {
        JsonObject json = GSON.toJsonTree(info).getAsJsonObject();
        json.remove("participants");
        json.remove("attendeeUserInfoMap");
        Meeting meeting = meetings.get(info.getConferenceId());
        if (meeting == null) {
            meeting = new Meeting(json);
            meetings.put(info.getConferenceId(), meeting);
        } else {
            meeting.info = json;
        }
        return info.getConferenceId();
    }

    /**
     * Id of the meeting whose attendee or chairman code is code, or null.
     */
    public synchronized String findByCode(String code) {
        for (Meeting meeting : meetings.values()) {
            if (code != null && (code.equals(str(meeting.info, "attendeeCode"))
                || code.equals(str(meeting.info, "chairmanCode")))) {
                return str(meeting.info, "conferenceId");
            }
        }
        return null;
    }

    public synchronized ConferenceInfo getConferenceInfo(String conferenceId) {
        Meeting meeting = meetings.get(conferenceId);
        if (meeting == null) {
            return null;
        }
        JsonObject json = meeting.info.deepCopy();
        if (meeting == current && selfId != null) {
            // the user in it learns his own id in it, and how he joined it (0: by its code, from the app)
            json.addProperty("myUserId", selfId);
            if (!json.has("joinType")) {
                json.addProperty("joinType", 0);
            }
        }
        ConferenceInfo info = GSON.fromJson(json, ConferenceInfo.class);
        info.setParticipants(users(meeting));
        return info;
    }

    /**
     * The state of meeting conferenceId as the user in it sees it.
     */
    public synchronized ConferenceStateInfo getStateInfo(String conferenceId) {
        Meeting meeting = meetings.get(conferenceId);
        if (meeting == null) {
            return null;
        }
        JsonObject state = meeting.info.deepCopy();
        state.addProperty("myUserId", selfId);
        JsonObject self = selfId == null ? null : meeting.users.get(selfId);
        state.addProperty("role", self == null ? ROLE_ATTENDEE : self.get("role").getAsInt());
        state.addProperty("confMicMute", meeting.allMuted);
        state.addProperty("waitingRoomState", meeting.waitingRoomState);
        state.addProperty("openShare", meeting.allShare ? 1 : 0);
        state.addProperty("enableCloudRecord", meeting.cloudRecord ? 1 : 0);
        state.addProperty("lockedUserCombinedId", meeting.locked ? selfId : "");
        for (JsonObject user : meeting.users.values()) {
            if (user.get("role").getAsInt() == ROLE_CHAIRMAN) {
                state.addProperty("chairmanCombinedId", user.get("combinedId").getAsString());
            }
        }
        ConferenceStateInfo info = GSON.fromJson(state, ConferenceStateInfo.class);
        info.setParticipants(users(meeting));
        return info;
    }

    public synchronized void setListener(AbstractConferenceListener origin) {
        AbstractConferenceListenerWrapper wrapper = new AbstractConferenceListenerWrapper();
        wrapper.setOrigin(origin);
        listener = wrapper;
    }

    public synchronized void setMediaListener(AbstractMediaListener origin) {
        AbstractMediaListenerWrapper wrapper = new AbstractMediaListenerWrapper();
        wrapper.setOrigin(origin);
        mediaListener = wrapper;
    }

    /**
     * The user joins meeting conferenceId: the first one in chairs it.
     */
    public int join(String conferenceId, String userId, String nickName, boolean mic, boolean camera) {
        ConfUserInfo selfInfo;
        List<ConfUserInfo> others;
        AbstractConferenceListener target;
        synchronized (this) {
            Meeting meeting = meetings.get(conferenceId);
            if (meeting == null) {
                return ERR_NOT_IN_MEETING;
            }
            current = meeting;
            selfId = userId;
            JsonObject user = newUser(meeting, userId, nickName, mic, camera);
            selfInfo = toUser(user);
            others = users(meeting);
            target = listener;
        }
        if (target != null) {
            target.onJoinConf(OK, selfInfo, getStateInfo(conferenceId));
            target.onUserJoined(others, true);
        }
        return OK;
    }

    private static JsonObject newUser(Meeting meeting, String userId, String nickName, boolean mic, boolean camera) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("combinedId", userId);
        user.addProperty("combineId", userId);
        user.addProperty("nickName", nickName);
        user.addProperty("displayName", nickName);
        user.addProperty("enableMic", mic && !meeting.allMuted);
        user.addProperty("enableCamera", camera);
        user.addProperty("rtcJoined", true);
        user.addProperty("role", meeting.users.isEmpty() ? ROLE_CHAIRMAN : ROLE_ATTENDEE);
        user.addProperty("chairman", meeting.users.isEmpty());
        user.addProperty("raiseHanded", false);
        meeting.users.put(userId, user);
        return user;
    }

    /**
     * A user on another device joins the meeting the user is in, with his microphone and camera off; the user is
     * told. A locked meeting lets no one in; while the waiting room is on (state not 0) he waits there until the host
     * lets him in, and the host is told that he waits.
     */
    public int joinFromOtherDevice(String userId, String nickName) {
        ConfUserInfo joined;
        boolean waits;
        AbstractConferenceListener target;
        synchronized (this) {
            if (current == null) {
                return ERR_NOT_IN_MEETING;
            }
            if (current.locked) {
                return ERR_NO_RIGHT;
            }
            JsonObject user = newUser(current, userId, nickName, false, false);
            waits = current.waitingRoomState != 0;
            if (waits) {
                current.users.remove(userId);
                current.waiting.put(userId, user);
            }
            joined = toUser(user);
            target = listener;
        }
        if (target != null && waits) {
            target.onUserJoinWaitingRoom(Collections.singletonList(joined));
        } else if (target != null) {
            target.onUserJoined(Collections.singletonList(joined), false);
        }
        return OK;
    }

    /**
     * The user leaves the meeting, or ends it for everyone when end is set (chairman only).
     */
    public int leave(boolean end) {
        AbstractConferenceListener target;
        synchronized (this) {
            if (current == null) {
                return ERR_NOT_IN_MEETING;
            }
            JsonObject self = current.users.get(selfId);
            if (end && (self == null || self.get("role").getAsInt() != ROLE_CHAIRMAN)) {
                return ERR_NO_RIGHT;
            }
            if (end) {
                current.users.clear();
                meetings.remove(str(current.info, "conferenceId"));
            } else {
                current.users.remove(selfId);
            }
            current = null;
            target = listener;
        }
        if (target != null) {
            target.onLeaveConf(end ? LEAVE_END : LEAVE_SELF);
        }
        return OK;
    }

    public synchronized List<ConfUserInfo> getUsers() {
        return current == null ? Collections.emptyList() : users(current);
    }

    public synchronized ConfUserInfo getUser(String userId) {
        JsonObject user = current == null ? null : current.users.get(userId);
        return user == null ? null : toUser(user);
    }

    public synchronized List<ConfUserInfo> getWaitingUsers() {
        List<ConfUserInfo> result = new ArrayList<>();
        if (current != null) {
            for (JsonObject user : current.waiting.values()) {
                result.add(toUser(user));
            }
        }
        return result;
    }

    public synchronized List<ConfUserInfo> getHandsUpUsers() {
        List<ConfUserInfo> result = new ArrayList<>();
        for (ConfUserInfo user : getUsers()) {
            if (user.isRaiseHanded()) {
                result.add(user);
            }
        }
        return result;
    }

    /**
     * Sets a boolean or numeric property of a user (the user's own microphone, camera, hand, name...): userId null
     * means the user. Tells the listener of the changed user.
     */
    public int setUserProperty(String userId, String key, Object value, boolean needsHost) {
        ConfUserInfo changed;
        AbstractConferenceListener target;
        synchronized (this) {
            if (current == null) {
                return ERR_NOT_IN_MEETING;
            }
            String id = userId == null ? selfId : userId;
            if (needsHost && !selfIsHost()) {
                return ERR_NO_RIGHT;
            }
            JsonObject user = current.users.get(id);
            if (user == null) {
                return ERR_NO_USER;
            }
            user.add(key, GSON.toJsonTree(value));
            if ("role".equals(key)) {
                user.addProperty("chairman", ((Number) value).intValue() == ROLE_CHAIRMAN);
            }
            changed = toUser(user);
            target = listener;
        }
        if (target != null) {
            target.onUserUpdate(Collections.singletonList(changed));
        }
        return OK;
    }

    /**
     * Sets a property of every user but the user (all muted, cameras closed...), host only.
     */
    public int setAllUsersProperty(String key, Object value) {
        List<ConfUserInfo> changed = new ArrayList<>();
        AbstractConferenceListener target;
        synchronized (this) {
            if (current == null) {
                return ERR_NOT_IN_MEETING;
            }
            if (!selfIsHost()) {
                return ERR_NO_RIGHT;
            }
            for (JsonObject user : current.users.values()) {
                if (!user.get("userId").getAsString().equals(selfId)) {
                    user.add(key, GSON.toJsonTree(value));
                    changed.add(toUser(user));
                }
            }
            target = listener;
        }
        if (target != null && !changed.isEmpty()) {
            target.onUserUpdate(changed);
        }
        return OK;
    }

    /**
     * Removes a user from the meeting, host only: the user is told that the other left, or that he was removed.
     */
    public int removeUser(String userId) {
        ConfUserInfo removed;
        AbstractConferenceListener target;
        boolean self;
        synchronized (this) {
            if (current == null) {
                return ERR_NOT_IN_MEETING;
            }
            if (!selfIsHost()) {
                return ERR_NO_RIGHT;
            }
            JsonObject user = current.users.remove(userId);
            if (user == null) {
                return ERR_NO_USER;
            }
            removed = toUser(user);
            self = userId.equals(selfId);
            target = listener;
        }
        if (target != null && self) {
            target.onUserKickOut(Collections.singletonList(removed));
        } else if (target != null) {
            target.onUserLeave(Collections.singletonList(removed));
        }
        return OK;
    }

    /**
     * Hands the chair to another user: the user becomes an attendee.
     */
    public int transferChairman(String userId) {
        synchronized (this) {
            if (current == null) {
                return ERR_NOT_IN_MEETING;
            }
            if (!selfIsChairman()) {
                return ERR_NO_RIGHT;
            }
            if (!current.users.containsKey(userId)) {
                return ERR_NO_USER;
            }
        }
        setUserProperty(selfId, "role", ROLE_ATTENDEE, false);
        return setUserProperty(userId, "role", ROLE_CHAIRMAN, false);
    }

    /**
     * Takes the chair when no one holds it.
     */
    public int applyChairman() {
        synchronized (this) {
            if (current == null) {
                return ERR_NOT_IN_MEETING;
            }
            for (JsonObject user : current.users.values()) {
                if (user.get("role").getAsInt() == ROLE_CHAIRMAN) {
                    return ERR_NO_RIGHT;
                }
            }
        }
        return setUserProperty(selfId, "role", ROLE_CHAIRMAN, false);
    }

    /**
     * Sets a meeting-wide switch, host only: "locked", "allMuted", "allShare", "cloudRecord", "livePush" or another
     * switch by name.
     */
    public synchronized int setMeetingSwitch(String name, boolean on) {
        if (current == null) {
            return ERR_NOT_IN_MEETING;
        }
        if (!selfIsHost()) {
            return ERR_NO_RIGHT;
        }
        switch (name) {
            case "locked":
                current.locked = on;
                break;
            case "allMuted":
                current.allMuted = on;
                break;
            case "allShare":
                current.allShare = on;
                break;
            case "cloudRecord":
                current.cloudRecord = on;
                break;
            case "livePush":
                current.livePush = on;
                break;
            default:
                current.switches.put(name, on);
                break;
        }
        return OK;
    }

    public synchronized int setWaitingRoomState(int state) {
        if (current == null) {
            return ERR_NOT_IN_MEETING;
        }
        if (!selfIsHost()) {
            return ERR_NO_RIGHT;
        }
        current.waitingRoomState = state;
        return OK;
    }

    /**
     * Admits (reply 1) or refuses the waiting users named, host only: they leave the waiting room.
     */
    public int replyWaitingUsers(List<String> userIds, boolean admit) {
        List<ConfUserInfo> admitted = new ArrayList<>();
        boolean left = false;
        AbstractConferenceListener target;
        synchronized (this) {
            if (current == null) {
                return ERR_NOT_IN_MEETING;
            }
            if (!selfIsHost()) {
                return ERR_NO_RIGHT;
            }
            for (String userId : userIds) {
                JsonObject user = current.waiting.remove(userId);
                left |= user != null;
                if (user != null && admit) {
                    current.users.put(userId, user);
                    admitted.add(toUser(user));
                }
            }
            target = listener;
        }
        if (target != null && left) {
            target.onUserLeaveWaitingRoom();
        }
        if (target != null && !admitted.isEmpty()) {
            target.onUserJoined(admitted, true);
        }
        return OK;
    }

    public synchronized Map<String, String> putExtensions(Map<String, String> data) {
        if (current == null) {
            return null;
        }
        current.extensions.putAll(data);
        return new HashMap<>(current.extensions);
    }

    /**
     * Users of meeting conferenceId among userIds, when code is one of its access codes; null for an unknown meeting
     * or a wrong code.
     */
    public synchronized List<LocalUserInfo> queryUsers(String conferenceId, String code, List<String> userIds) {
        Meeting meeting = meetings.get(conferenceId);
        if (meeting == null || code == null || !(code.equals(str(meeting.info, "attendeeCode"))
            || code.equals(str(meeting.info, "chairmanCode")))) {
            return null;
        }
        List<LocalUserInfo> result = new ArrayList<>();
        for (String userId : userIds) {
            JsonObject user = meeting.users.get(userId);
            if (user != null) {
                LocalUserInfo info = new LocalUserInfo();
                info.setUserId(userId);
                Map<String, String> extensions = new HashMap<>();
                extensions.put("username", str(user, "nickName"));
                info.setExtensions(extensions);
                result.add(info);
            }
        }
        return result;
    }

    public synchronized AbstractConferenceListener getListener() {
        return listener;
    }

    public synchronized AbstractMediaListener getMediaListener() {
        return mediaListener;
    }

    public synchronized String getSelfId() {
        return current == null ? null : selfId;
    }

    private boolean selfIsChairman() {
        JsonObject self = current.users.get(selfId);
        return self != null && self.get("role").getAsInt() == ROLE_CHAIRMAN;
    }

    private boolean selfIsHost() {
        JsonObject self = current.users.get(selfId);
        if (self == null) {
            return false;
        }
        int role = self.get("role").getAsInt();
        return role == ROLE_CHAIRMAN || role == ROLE_CO_CHAIRMAN;
    }

    private static List<ConfUserInfo> users(Meeting meeting) {
        List<ConfUserInfo> result = new ArrayList<>();
        for (JsonObject user : meeting.users.values()) {
            result.add(toUser(user));
        }
        return result;
    }

    private static ConfUserInfo toUser(JsonObject user) {
        return GSON.fromJson(user, ConfUserInfo.class);
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static final class Meeting {
        private JsonObject info;

        private final Map<String, JsonObject> users = new LinkedHashMap<>();

        private final Map<String, JsonObject> waiting = new LinkedHashMap<>();

        private final Map<String, String> extensions = new HashMap<>();

        /** Other switches by name: allowOpenMic, allowOpenCamera, allowLinkMic, audienceViewing, preparation. */
        private final Map<String, Boolean> switches = new HashMap<>();

        private boolean locked;

        private boolean allMuted;

        private boolean allShare = true;

        private boolean cloudRecord;

        private boolean livePush;

        private int waitingRoomState;

        private Meeting(JsonObject info) {
            this.info = info;
        }
    }
}
