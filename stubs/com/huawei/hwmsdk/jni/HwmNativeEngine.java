// Stand-in for the native meeting engine (libhwm_sdk_ext / libmmr_sdk_platform_cpp): keeps the sign-in and one
// meeting's state from the calls it gets and answers through the callbacks the SDK's Java layer registered. A meeting
// booked on the meeting gateway (stub MeetingGatewayServer; one back end with the engine's server in the real system)
// is learnt from the gateway's REST API when it is joined.
package com.huawei.hwmsdk.jni;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmsdk.enums.AccessAddrType;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.ParticipantCameraState;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.model.param.RecordRequestParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.CommonConfig;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NetWorkModeInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;
import com.huawei.hwmsdk.model.result.SubtitleRecordInfo;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class HwmNativeEngine {
    private static final Gson GSON = new Gson();

    private static final HwmNativeEngine INSTANCE = new HwmNativeEngine();

    /** The one organisation of this stand-in: its meetings and participants all belong to it. */
    private static final String ORG_ID = "org-local";

    /** Meetings this engine has created, by id: subject, media type, guest password. */
    private final Map<String, JsonObject> meetings = new HashMap<>();

    /** The ids of the meetings their hosts ended: over, though a booking may still name them. */
    private final Set<String> ended = new HashSet<>();

    final List<IHwmConfMgrNotifyCallback> confMgrCallbacks = new CopyOnWriteArrayList<>();

    final List<IHwmConfStateNotifyCallback> confStateCallbacks = new CopyOnWriteArrayList<>();

    /** Told of each chat message another participant sends in the current meeting. */
    private final List<Consumer<JsonObject>> chatCallbacks = new CopyOnWriteArrayList<>();

    private boolean initialized;

    private String serverAddress = "";

    private int serverPort;

    private String account = "";

    private String selfName = "";

    private boolean loggedIn;

    private String confId;

    private ConfRole selfRole;

    private final List<AttendeeInfo> attendees = new ArrayList<>();

    /** The user ids of those in the current meeting whose hand is raised. */
    private final Set<Integer> raisedHands = new HashSet<>();

    /** Those waiting in the current meeting's waiting room until a host admits them. */
    private final List<AttendeeInfo> waitingList = new ArrayList<>();

    private boolean micOn;

    private boolean cameraOn;

    private boolean speakerOn = true;

    private boolean sharing;

    private boolean locked;

    private int nextUserId = 1;

    /** How each kind of address is reached (directly, or through the access address of a VPN/proxy). */
    private final Map<AccessAddrType, NetWorkModeInfo> networkModes = new HashMap<>();

    private int selfUserId;

    /** The meeting another account invited this user to, ringing here until it is answered (none: no invitation). */
    private String invitedConfId;

    /** The name and account of who sent the ringing invitation. */
    private String[] inviter;

    /** The chat messages of the current meeting: sender uuid and name, receiver uuid (none: everyone), text. */
    private final List<JsonObject> chatMessages = new ArrayList<>();

    public static HwmNativeEngine get() {
        return INSTANCE;
    }

    public synchronized void init() {
        initialized = true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized SDKERR setServerAddress(String address, int port) {
        if (address == null || address.isEmpty()) {
            return SDKERR.UISDK_API_INVALID_PARAMETERS;
        }
        serverAddress = address;
        serverPort = port;
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Sets how addresses of the type are reached, as the device's VPN/proxy setup tells the engine.
     */
    public synchronized void setNetworkMode(AccessAddrType type, NetWorkModeInfo mode) {
        if (mode == null) {
            networkModes.remove(type);
        } else {
            networkModes.put(type, mode);
        }
    }

    public synchronized NetWorkModeInfo getNetworkMode(AccessAddrType type) {
        return networkModes.get(type);
    }

    public synchronized String getServerAddress() {
        return serverAddress;
    }

    public synchronized int getServerPort() {
        return serverPort;
    }

    /** The enterprise's settings that the meeting server hands its signed-in users (key, value), as its admin set them. */
    private final Map<String, String> corpConfigs = new LinkedHashMap<>();

    /** The enterprise's admin sets one of its settings on the meeting server. */
    public synchronized void setCorpConfig(String key, String value) {
        corpConfigs.put(key, value);
    }

    /** The enterprise's settings, as the meeting server hands them to a signed-in user (none to another). */
    public synchronized List<CommonConfig> getCorpConfigs() {
        List<CommonConfig> configs = new ArrayList<>();
        for (Map.Entry<String, String> config : corpConfigs.entrySet()) {
            if (loggedIn) {
                configs.add(new CommonConfig().setKey(config.getKey()).setValue(config.getValue()));
            }
        }
        return configs;
    }

    public synchronized SDKERR login(String loginAccount, String name) {
        if (loginAccount == null || loginAccount.isEmpty()) {
            return SDKERR.UISDK_API_INVALID_PARAMETERS;
        }
        if (serverAddress.isEmpty()) {
            return SDKERR.SDKERR_UNKOWN;
        }
        account = loginAccount;
        selfName = name == null || name.isEmpty() ? loginAccount : name;
        loggedIn = true;
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized void logout() {
        loggedIn = false;
        account = "";
        invitedConfId = null;
    }

    /**
     * The account signs in on another device: the server signs it out here and says so (a kick-out).
     */
    public void signInElsewhere(String loginAccount) {
        synchronized (this) {
            if (!loggedIn || !account.equals(loginAccount)) {
                return;
            }
        }
        post(IHwmLogin.getInstance().callbacks,
                cb -> cb.onKickoutNotify(KickoutReason.UNKNOWN, "signed in on another device"));
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    public synchronized String getAccount() {
        return account;
    }

    /**
     * Creates a meeting with this user as host and joins it; the meeting id is answered.
     */
    public String createConf(String subject, ConfMediaType mediaType, String guestPwd) {
        String id;
        synchronized (this) {
            if (confId != null) {
                return null;
            }
            // above the ids the meeting gateway gives its bookings (900000000 and its count), which this engine joins too
            id = String.valueOf(910000000 + meetings.size() * 7919 + (int) (System.nanoTime() % 7919));
            JsonObject meeting = new JsonObject();
            meeting.addProperty("confSubject", subject == null ? "" : subject);
            meeting.addProperty("mediaType", (mediaType == null ? ConfMediaType.CONF_MEDIA_VIDEO : mediaType).name());
            meeting.addProperty("guestPwd", guestPwd == null ? "" : guestPwd);
            meeting.addProperty("random", Long.toHexString(Double.doubleToLongBits(Math.random())));
            // who may chat with whom: a new meeting starts with free talk
            meeting.addProperty("chatPermission", ChatPermission.CHAT_PERMISSION_FREE_TALK.name());
            meetings.put(id, meeting);
            enter(id, ConfRole.ROLE_HOST, selfName);
        }
        notifyConnected();
        return id;
    }

    /**
     * Another account (on another device) starts a meeting now and invites this signed-in user to it, as the
     * meeting server would: this device rings with the meeting's subject and media type until the user accepts
     * (and enters it as an attendee, the inviter its host) or rejects it.
     */
    public SDKERR inviteFrom(String hostName, String hostAccount, String subject, ConfMediaType mediaType) {
        ConfIncomingInfo info;
        synchronized (this) {
            if (!loggedIn) {
                return SDKERR.UISDK_UNLOGIN_ERROR;
            }
            if (confId != null || invitedConfId != null) {
                return SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL;
            }
            invitedConfId = String.valueOf(910000000 + meetings.size() * 7919 + (int) (System.nanoTime() % 7919));
            JsonObject meeting = new JsonObject();
            meeting.addProperty("confSubject", subject == null ? "" : subject);
            meeting.addProperty("mediaType", (mediaType == null ? ConfMediaType.CONF_MEDIA_VIDEO : mediaType).name());
            meeting.addProperty("guestPwd", "");
            meeting.addProperty("random", Long.toHexString(Double.doubleToLongBits(Math.random())));
            meeting.addProperty("chatPermission", ChatPermission.CHAT_PERMISSION_FREE_TALK.name());
            meetings.put(invitedConfId, meeting);
            inviter = new String[] {hostName, hostAccount};
            info = new ConfIncomingInfo().setSubject(meeting.get("confSubject").getAsString())
                    .setConfMediaType(ConfMediaType.valueOf(meeting.get("mediaType").getAsString()))
                    .setConfServerType(ConfServerType.MMR);
        }
        post(confMgrCallbacks, cb -> cb.onConfIncomingNotify(info));
        return SDKERR.SDKERR_SUCCESS;
    }

    /** Whether a meeting invitation rings here, not yet answered. */
    public synchronized boolean isInvited() {
        return invitedConfId != null;
    }

    /**
     * Accepts the ringing invitation: this user enters the meeting as an attendee, with its inviter as host.
     */
    public SDKERR acceptInvitation() {
        synchronized (this) {
            if (invitedConfId == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            enter(invitedConfId, ConfRole.ROLE_ATTENDEE, selfName);
            invitedConfId = null;
            JsonObject host = new JsonObject();
            int userId = nextUserId++;
            host.addProperty("userId", userId);
            host.addProperty("userUuid", "uuid-" + userId);
            host.addProperty("name", inviter[0]);
            host.addProperty("accountId", inviter[1]);
            host.addProperty("role", ConfRole.ROLE_HOST.name());
            host.addProperty("state", ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF.name());
            host.addProperty("hasPrivateChatCapability", true);
            host.addProperty("clientDeviceType", ClientDeviceType.CLIENT_DEVICE_OTHER.name());
            host.addProperty("orgId", ORG_ID);
            attendees.add(GSON.fromJson(host, AttendeeInfo.class));
        }
        notifyConnected();
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Rejects the ringing invitation: it stops ringing; the meeting goes on with its host.
     */
    public synchronized SDKERR rejectInvitation() {
        if (invitedConfId == null) {
            return SDKERR.UISDK_COMMON_ERROR;
        }
        invitedConfId = null;
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Joins a meeting this engine knows; the password must match the guest password when one is set, or be
     * the meeting's link random.
     */
    public SDKERR joinConf(String id, String password, String nickname) {
        learnBooked(id);
        synchronized (this) {
            if (confId != null) {
                return SDKERR.UISDK_ALREADY_EXIST_CONF_OR_CALL;
            }
            JsonObject meeting = meetings.get(id);
            if (meeting == null) {
                return SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED;
            }
            String guestPwd = meeting.get("guestPwd").getAsString();
            // the chair password of a booked meeting makes its holder the host
            String chairPwd = meeting.has("chairPwd") ? meeting.get("chairPwd").getAsString() : "";
            boolean chair = !chairPwd.isEmpty() && chairPwd.equals(password);
            if (!chair && !guestPwd.isEmpty() && !guestPwd.equals(password)
                    && !meeting.get("random").getAsString().equals(password)) {
                return password == null || password.isEmpty()
                        ? SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD : SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED;
            }
            enter(id, chair ? ConfRole.ROLE_HOST : ConfRole.ROLE_ATTENDEE,
                    nickname == null || nickname.isEmpty() ? selfName : nickname);
        }
        notifyConnected();
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * A meeting this engine has not seen may have been booked on the meeting gateway, which is the same back end
     * in the real system: the engine asks the gateway (at the app's setting "w3.api.host") for the meetings the
     * signed-in user booked there and keeps the one with this id, with its subject, media type, guest password
     * and host password (the chair password). Nothing is kept when the gateway does not answer or has no such
     * meeting.
     */
    private void learnBooked(String id) {
        synchronized (this) {
            if (id == null || meetings.containsKey(id) || ended.contains(id)) {
                return;
            }
        }
        String host = System.getProperty("w3.api.host");
        String token = LoginManager.getInstance().getToken();
        if (host == null || host.isEmpty() || token == null || token.isEmpty()) {
            return;
        }
        JsonObject booked = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(host
                    + "ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/list").openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("X-Access-Token", token);
            try (InputStream in = connection.getInputStream()) {
                JsonObject answer = GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                for (JsonElement element : answer.getAsJsonArray("response")) {
                    JsonObject meeting = element.getAsJsonObject();
                    booked = id.equals(meeting.get("confId").getAsString()) ? meeting : booked;
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return;
        }
        if (booked == null) {
            return;
        }
        JsonObject meeting = new JsonObject();
        meeting.addProperty("confSubject", booked.has("subject") ? booked.get("subject").getAsString() : "");
        meeting.addProperty("mediaType", booked.has("mediaType") && "CONF_MEDIA_AUDIO".equals(booked.get("mediaType").getAsString())
                ? ConfMediaType.CONF_MEDIA_AUDIO.name() : ConfMediaType.CONF_MEDIA_VIDEO.name());
        meeting.addProperty("guestPwd", booked.has("guestPwd") ? booked.get("guestPwd").getAsString() : "");
        meeting.addProperty("chairPwd", booked.has("hostPwd") ? booked.get("hostPwd").getAsString() : "");
        meeting.addProperty("random", Long.toHexString(Double.doubleToLongBits(Math.random())));
        meeting.addProperty("chatPermission", ChatPermission.CHAT_PERMISSION_FREE_TALK.name());
        synchronized (this) {
            meetings.putIfAbsent(id, meeting);
        }
    }

    private void enter(String id, ConfRole role, String name) {
        confId = id;
        selfRole = role;
        selfUserId = nextUserId++;
        attendees.clear();
        waitingList.clear();
        raisedHands.clear();
        breakoutRooms.clear();
        assignedBreakoutRoom = null;
        currentBreakoutRoom = null;
        JsonObject self = new JsonObject();
        self.addProperty("userId", selfUserId);
        self.addProperty("name", name);
        self.addProperty("accountId", account);
        self.addProperty("role", role.name());
        self.addProperty("state", ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF.name());
        self.addProperty("isSelf", true);
        self.addProperty("orgId", ORG_ID);
        self.addProperty("userUuid", "uuid-" + selfUserId);
        self.addProperty("hasPrivateChatCapability", true);
        self.addProperty("clientDeviceType", ClientDeviceType.CLIENT_DEVICE_OTHER.name());
        self.addProperty("audioState", audioState(micOn).name());
        self.addProperty("cameraState", cameraState(cameraOn).name());
        attendees.add(GSON.fromJson(self, AttendeeInfo.class));
        chatMessages.clear();
    }

    /**
     * Another participant (on another device) enters the current meeting in this role.
     */
    public AttendeeInfo admit(String name, String accountId, ConfRole role) {
        AttendeeInfo info;
        synchronized (this) {
            if (confId == null) {
                return null;
            }
            JsonObject json = new JsonObject();
            int userId = nextUserId++;
            json.addProperty("userId", userId);
            json.addProperty("userUuid", "uuid-" + userId);
            json.addProperty("name", name);
            json.addProperty("accountId", accountId);
            // while the waiting room is open, all but the host wait in it until a host admits them
            boolean waits = isWaitingRoomOpen() && role != ConfRole.ROLE_HOST;
            json.addProperty("role", (waits ? ConfRole.ROLE_WAITING : role).name());
            json.addProperty("state", ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF.name());
            json.addProperty("hasPrivateChatCapability", true);
            json.addProperty("hasWaitingRoomChatCapability", true);
            json.addProperty("clientDeviceType", ClientDeviceType.CLIENT_DEVICE_OTHER.name());
            json.addProperty("orgId", ORG_ID);
            info = GSON.fromJson(json, AttendeeInfo.class);
            if (waits) {
                waitingList.add(info);
                AttendeeList waiting = getWaitingAttendeeList();
                post(confStateCallbacks, cb -> cb.onWaitingListChanged(waiting));
                return info;
            }
            attendees.add(info);
        }
        AttendeeList list = getAttendeeList();
        post(confStateCallbacks, cb -> cb.onAttendeeListChanged(list));
        return info;
    }

    /**
     * Invites these people into the current meeting by their numbers (a phone, or a meeting-room terminal); each
     * device answers the call and enters as an attendee under its name (its number when it has none), and everyone
     * is told of the list.
     */
    public SDKERR addAttendees(List<AttendeeBaseInfo> people) {
        AttendeeList list;
        synchronized (this) {
            if (confId == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            for (AttendeeBaseInfo person : people) {
                if (person.getNumber() == null || person.getNumber().isEmpty()) {
                    return SDKERR.UISDK_API_INVALID_PARAMETERS;
                }
            }
            for (AttendeeBaseInfo person : people) {
                JsonObject json = new JsonObject();
                int userId = nextUserId++;
                json.addProperty("userId", userId);
                json.addProperty("userUuid", "uuid-" + userId);
                json.addProperty("name", person.getName() == null || person.getName().isEmpty()
                        ? person.getNumber() : person.getName());
                json.addProperty("number", person.getNumber());
                json.addProperty("role", ConfRole.ROLE_ATTENDEE.name());
                json.addProperty("state", ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF.name());
                json.addProperty("clientDeviceType", ClientDeviceType.CLIENT_DEVICE_OTHER.name());
                json.addProperty("orgId", ORG_ID);
                attendees.add(GSON.fromJson(json, AttendeeInfo.class));
            }
            list = getAttendeeList();
        }
        post(confStateCallbacks, cb -> cb.onAttendeeListChanged(list));
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * The host or a co-host opens or closes the current meeting's waiting room; everyone is told.
     */
    public SDKERR openWaitingRoom(boolean isOpen) {
        synchronized (this) {
            if (confId == null || (selfRole != ConfRole.ROLE_HOST && selfRole != ConfRole.ROLE_COHOST)) {
                return SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
            }
            meetings.get(confId).addProperty("waitingRoomOpen", isOpen);
        }
        post(confStateCallbacks, cb -> cb.onConfIsOpenWaitingRoomChanged(isOpen));
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized boolean isWaitingRoomOpen() {
        JsonObject meeting = confId == null ? null : meetings.get(confId);
        return meeting != null && meeting.has("waitingRoomOpen") && meeting.get("waitingRoomOpen").getAsBoolean();
    }

    /**
     * Those waiting in the current meeting's waiting room, in the order they came.
     */
    public synchronized List<AttendeeInfo> getWaitingList() {
        return new ArrayList<>(waitingList);
    }

    private synchronized AttendeeList getWaitingAttendeeList() {
        JsonObject json = new JsonObject();
        json.addProperty("attendeeSize", waitingList.size());
        AttendeeList list = GSON.fromJson(json, AttendeeList.class);
        list.setAttendeeInfos(new ArrayList<>(waitingList));
        return list;
    }

    /**
     * The host or a co-host lets the one waiting with this user id into the meeting, as an attendee;
     * everyone is told of both lists.
     */
    public SDKERR admitWaiting(int userId) {
        AttendeeList waiting;
        AttendeeList list;
        synchronized (this) {
            if (confId == null || (selfRole != ConfRole.ROLE_HOST && selfRole != ConfRole.ROLE_COHOST)) {
                return SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
            }
            AttendeeInfo admitted = null;
            for (AttendeeInfo info : waitingList) {
                admitted = info.getUserId() == userId ? info : admitted;
            }
            if (admitted == null) {
                return SDKERR.UISDK_API_INVALID_PARAMETERS;
            }
            waitingList.remove(admitted);
            admitted.setRole(ConfRole.ROLE_ATTENDEE);
            attendees.add(admitted);
            waiting = getWaitingAttendeeList();
            list = getAttendeeList();
        }
        post(confStateCallbacks, cb -> {
            cb.onWaitingListChanged(waiting);
            cb.onAttendeeListChanged(list);
        });
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Whether a message on this channel, to everyone or privately to toUuid, reaches the attendee with
     * this uuid and role: the waiting room's channel reaches those waiting and the hosts, the meeting's
     * channel everyone in the meeting.
     */
    private boolean reaches(JsonObject message, String uuid, ConfRole role) {
        JsonElement to = message.get("toUuid");
        if (to != null && !to.isJsonNull() && !to.getAsString().equals(uuid)) {
            return false;
        }
        boolean waitingRoomChannel = ("waiting-" + confId).equals(message.get("channelId").getAsString());
        if (waitingRoomChannel) {
            return role == ConfRole.ROLE_WAITING || role == ConfRole.ROLE_HOST || role == ConfRole.ROLE_COHOST;
        }
        return role != ConfRole.ROLE_WAITING;
    }

    /**
     * The host or a co-host sets who may chat with whom.
     */
    public SDKERR setChatPermission(ChatPermission permission) {
        synchronized (this) {
            if (confId == null || (selfRole != ConfRole.ROLE_HOST && selfRole != ConfRole.ROLE_COHOST)) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            meetings.get(confId).addProperty("chatPermission", permission.name());
        }
        post(confStateCallbacks, cb -> cb.onChatPermissionChanged(permission));
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized ChatPermission getChatPermission() {
        return confId == null ? null : ChatPermission.valueOf(meetings.get(confId).get("chatPermission").getAsString());
    }

    /**
     * The host, a co-host or the one sharing sets who may annotate a share: all attendees, or only the sharer.
     */
    public synchronized SDKERR setAnnotationPermission(AnnotationPermission permission) {
        if (confId == null || permission == null
                || (!sharing && selfRole != ConfRole.ROLE_HOST && selfRole != ConfRole.ROLE_COHOST)) {
            return SDKERR.UISDK_COMMON_ERROR;
        }
        meetings.get(confId).addProperty("annotationPermission", permission.name());
        return SDKERR.SDKERR_SUCCESS;
    }

    /** Who may annotate in the current meeting: all attendees until it is set (none outside a meeting). */
    public synchronized AnnotationPermission getAnnotationPermission() {
        if (confId == null) {
            return null;
        }
        JsonElement permission = meetings.get(confId).get("annotationPermission");
        return permission == null ? AnnotationPermission.ANNOTATION_PERMISSION_ALL
                : AnnotationPermission.valueOf(permission.getAsString());
    }

    /**
     * Sends a chat message from this device to everyone, or privately to the attendee with toUuid;
     * the answer is the message as kept, with its id and time.
     */
    public synchronized JsonObject sendChatMessage(String channelId, String content, String toUuid) {
        return confId == null ? null : keep(channelId, "uuid-" + selfUserId, selfName, content, toUuid);
    }

    /**
     * The participant with this user id (on another device) sends a chat message to everyone, or
     * privately to the attendee with toUuid; this device is told of it when it receives it.
     */
    public JsonObject chatFrom(int senderUserId, String channelId, String content, String toUuid) {
        JsonObject message;
        boolean selfReached;
        synchronized (this) {
            AttendeeInfo sender = null;
            List<AttendeeInfo> present = new ArrayList<>(attendees);
            present.addAll(waitingList);
            for (AttendeeInfo attendee : present) {
                sender = attendee.getUserId() == senderUserId ? attendee : sender;
            }
            if (confId == null || sender == null) {
                return null;
            }
            message = keep(channelId, sender.getUserUuid(), sender.getName(), content, toUuid);
            selfReached = reaches(message, "uuid-" + selfUserId, selfRole);
        }
        if (selfReached) {
            post(chatCallbacks, cb -> cb.accept(message.deepCopy()));
        }
        return message;
    }

    public void addChatCallback(Consumer<JsonObject> callback) {
        if (!chatCallbacks.contains(callback)) {
            chatCallbacks.add(callback);
        }
    }

    private JsonObject keep(String channelId, String senderUuid, String senderName, String content, String toUuid) {
        JsonObject message = new JsonObject();
        message.addProperty("msgId", String.valueOf(chatMessages.size() + 1));
        message.addProperty("channelId", channelId);
        message.addProperty("senderUuid", senderUuid);
        message.addProperty("senderName", senderName);
        message.addProperty("toUuid", toUuid);
        message.addProperty("content", content);
        message.addProperty("time", System.currentTimeMillis());
        chatMessages.add(message);
        return message.deepCopy();
    }

    /**
     * The messages the attendee with this uuid receives: those to everyone, to them, and their own.
     */
    public synchronized List<JsonObject> chatMessagesOf(String uuid) {
        ConfRole role = null;
        List<AttendeeInfo> present = new ArrayList<>(attendees);
        present.addAll(waitingList);
        for (AttendeeInfo attendee : present) {
            role = uuid.equals(attendee.getUserUuid()) ? attendee.getRole() : role;
        }
        List<JsonObject> inbox = new ArrayList<>();
        for (JsonObject message : chatMessages) {
            if (reaches(message, uuid, role) || message.get("senderUuid").getAsString().equals(uuid)) {
                inbox.add(message.deepCopy());
            }
        }
        return inbox;
    }

    /**
     * Leaves the meeting; it stays and may be joined again.
     */
    public SDKERR leaveConf() {
        synchronized (this) {
            if (confId == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
        }
        finish(false);
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Ends the meeting for all; only its host may.
     */
    public SDKERR endConf() {
        synchronized (this) {
            if (confId == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            if (selfRole != ConfRole.ROLE_HOST) {
                return SDKERR.UISDK_NOT_SUPPORT_END;
            }
        }
        finish(true);
        return SDKERR.SDKERR_SUCCESS;
    }

    private void finish(boolean end) {
        ConfEndInfo info;
        synchronized (this) {
            // a share ends with the meeting: its token is given back
            if (sharing) {
                shareOnDataConf(false);
            }
            JsonObject json = new JsonObject();
            json.addProperty("confId", confId);
            info = GSON.fromJson(json, ConfEndInfo.class);
            if (end) {
                meetings.remove(confId);
                ended.add(confId);
            }
            confId = null;
            selfRole = null;
            attendees.clear();
            waitingList.clear();
            sharing = false;
            invitedToShare = false;
            micOn = false;
            cameraOn = false;
        }
        post(confMgrCallbacks, cb -> cb.onConfEndedNotify(SDKERR.SDKERR_SUCCESS, "", info));
        leaveDataConf();
    }

    private void notifyConnected() {
        MeetingInfo meetingInfo = getMeetingInfo();
        AttendeeList list = getAttendeeList();
        JsonObject json = new JsonObject();
        synchronized (this) {
            json.addProperty("confId", confId);
            json.addProperty("confSubject", meetingInfo.getConfSubject());
            json.addProperty("confMediaType", meetings.get(confId).get("mediaType").getAsString());
            json.addProperty("audioAttendeeSize", attendees.size());
        }
        ConfConnectedInfo info = GSON.fromJson(json, ConfConnectedInfo.class);
        post(confMgrCallbacks, cb -> cb.onConfConnectedNotify(info));
        post(confStateCallbacks, cb -> {
            cb.onJoinStatusChanged(JoinStatusType.JOIN_STATUS_INCONF);
            cb.onSelfRoleChanged(getSelfRole());
            cb.onMeetingInfoChanged(meetingInfo);
            cb.onAttendeeListChanged(list);
        });
        joinDataConf();
    }

    public synchronized boolean isInConf() {
        return confId != null;
    }

    public synchronized MeetingInfo getMeetingInfo() {
        JsonObject json = new JsonObject();
        if (confId != null) {
            JsonObject meeting = meetings.get(confId);
            json.addProperty("confId", confId);
            json.addProperty("confSubject", meeting.get("confSubject").getAsString());
            json.addProperty("mediaType", meeting.get("mediaType").getAsString());
            json.addProperty("guestPwd", meeting.get("guestPwd").getAsString());
            json.addProperty("orgId", ORG_ID);
            // the meeting's chat channel, and its waiting room's
            json.addProperty("imGroupId", "conf-" + confId);
            json.addProperty("cimGroupId", "waiting-" + confId);
        }
        return GSON.fromJson(json, MeetingInfo.class);
    }

    /**
     * The random of the current meeting's join link.
     */
    public synchronized String getMeetingRandom() {
        return confId == null ? null : meetings.get(confId).get("random").getAsString();
    }

    public synchronized ConfRole getSelfRole() {
        return selfRole;
    }

    public synchronized int getSelfUserId() {
        return selfUserId;
    }

    public synchronized String getSelfName() {
        return selfName;
    }

    public synchronized List<AttendeeInfo> getAttendees() {
        return new ArrayList<>(attendees);
    }

    public synchronized AttendeeList getAttendeeList() {
        JsonObject json = new JsonObject();
        json.addProperty("attendeeSize", attendees.size());
        AttendeeList list = GSON.fromJson(json, AttendeeList.class);
        list.setAttendeeInfos(new ArrayList<>(attendees));
        return list;
    }

    /**
     * Gives the attendee with this user id a new name; the host may rename anyone, others only
     * themselves.
     */
    public synchronized SDKERR rename(int userId, String newName) {
        if (confId == null) {
            return SDKERR.UISDK_COMMON_ERROR;
        }
        if (userId != selfUserId && selfRole != ConfRole.ROLE_HOST) {
            return SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
        }
        for (AttendeeInfo attendee : attendees) {
            if (attendee.getUserId() == userId) {
                attendee.setName(newName);
                if (userId == selfUserId) {
                    selfName = newName;
                }
                return SDKERR.SDKERR_SUCCESS;
            }
        }
        return SDKERR.UISDK_API_INVALID_PARAMETERS;
    }

    /**
     * Takes the host role with the meeting's chair password, while the meeting has no host; a meeting
     * without a chair password gives the role to no one.
     */
    public synchronized SDKERR requestChairman(String password) {
        if (confId == null) {
            return SDKERR.UISDK_COMMON_ERROR;
        }
        for (AttendeeInfo attendee : attendees) {
            if (attendee.getRole() == ConfRole.ROLE_HOST) {
                return SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
            }
        }
        JsonObject meeting = meetings.get(confId);
        String chairPwd = meeting == null || !meeting.has("chairPwd") ? "" : meeting.get("chairPwd").getAsString();
        if (chairPwd.isEmpty() || !chairPwd.equals(password)) {
            return SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED;
        }
        selfRole = ConfRole.ROLE_HOST;
        for (AttendeeInfo attendee : attendees) {
            if (attendee.getUserId() == selfUserId) {
                attendee.setRole(ConfRole.ROLE_HOST);
            }
        }
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * The host hands the host role to another attendee of the current meeting, and becomes an attendee; everyone
     * is told of the new host.
     */
    public SDKERR transferChairman(int userId) {
        AttendeeList list;
        synchronized (this) {
            if (confId == null || selfRole != ConfRole.ROLE_HOST) {
                return SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
            }
            AttendeeInfo newHost = null;
            for (AttendeeInfo attendee : attendees) {
                newHost = attendee.getUserId() == userId && userId != selfUserId ? attendee : newHost;
            }
            if (newHost == null) {
                return SDKERR.UISDK_API_INVALID_PARAMETERS;
            }
            newHost.setRole(ConfRole.ROLE_HOST);
            selfRole = ConfRole.ROLE_ATTENDEE;
            list = updateSelf(self -> self.setRole(ConfRole.ROLE_ATTENDEE));
        }
        post(confStateCallbacks, cb -> {
            cb.onSelfRoleChanged(ConfRole.ROLE_ATTENDEE);
            cb.onConfHostChanged(userId);
            cb.onAttendeeListChanged(list);
        });
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Turns the own microphone on or off; in a meeting the own attendee shows it and everyone is told.
     */
    public SDKERR setMic(boolean on) {
        AttendeeList list;
        synchronized (this) {
            micOn = on;
            list = updateSelf(self -> self.setAudioState(audioState(on)));
        }
        if (list != null) {
            post(confStateCallbacks, cb -> cb.onAttendeeListChanged(list));
        }
        return SDKERR.SDKERR_SUCCESS;
    }

    private static AudioState audioState(boolean on) {
        return on ? AudioState.AUDIO_STATE_UNMUTED : AudioState.AUDIO_STATE_MUTED;
    }

    private static ParticipantCameraState cameraState(boolean on) {
        return on ? ParticipantCameraState.CAMERA_STATE_OPENED : ParticipantCameraState.CAMERA_STATE_CLOSED;
    }

    /**
     * Changes the own attendee of the current meeting; the attendee list after it, or none outside a meeting.
     */
    private synchronized AttendeeList updateSelf(Consumer<AttendeeInfo> change) {
        if (confId == null) {
            return null;
        }
        for (AttendeeInfo attendee : attendees) {
            if (attendee.getUserId() == selfUserId) {
                change.accept(attendee);
            }
        }
        return getAttendeeList();
    }

    /**
     * A participant of the current meeting raises or lowers their hand; this device is told when it is its own.
     */
    public SDKERR handsUp(int userId, boolean isRaise) {
        synchronized (this) {
            if (confId == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            if (isRaise) {
                raisedHands.add(userId);
            } else {
                raisedHands.remove(userId);
            }
        }
        if (userId == getSelfUserId()) {
            post(confStateCallbacks, cb -> cb.onSelfHandupChanged(isRaise));
        }
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized boolean isHandUp(int userId) {
        return raisedHands.contains(userId);
    }

    public synchronized boolean isMicOn() {
        return micOn;
    }

    /**
     * Opens or closes the own camera; in a meeting the own attendee shows it and everyone is told.
     */
    public SDKERR setCamera(boolean on) {
        AttendeeList list;
        synchronized (this) {
            cameraOn = on;
            list = updateSelf(self -> self.setCameraState(cameraState(on)));
        }
        if (list != null) {
            post(confStateCallbacks, cb -> cb.onAttendeeListChanged(list));
        }
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized DeviceStatus getCameraState() {
        return cameraOn ? DeviceStatus.DEVICE_ON : DeviceStatus.DEVICE_OFF;
    }

    /**
     * How fit this device is for calls, rated by its processor count as the engine rates the hardware it runs on.
     */
    public CpuLevel getCpuLevel() {
        int cores = Runtime.getRuntime().availableProcessors();
        if (cores >= 8) {
            return CpuLevel.CALL_CPU_LEVEL_HIGH;
        }
        if (cores >= 4) {
            return CpuLevel.CALL_CPU_LEVEL_MIDDLE;
        }
        return cores >= 2 ? CpuLevel.CALL_CPU_LEVEL_LOW : CpuLevel.CALL_CPU_LEVEL_SUPER_LOW;
    }

    public synchronized SDKERR setSpeaker(boolean on) {
        speakerOn = on;
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized boolean isSpeakerOn() {
        return speakerOn;
    }

    public synchronized SDKERR setSharing(boolean isSharing) {
        if (confId == null) {
            return SDKERR.UISDK_COMMON_ERROR;
        }
        sharing = isSharing;
        // a share started answers the invitation to share
        invitedToShare &= !isSharing;
        shareOnDataConf(isSharing);
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized boolean isSharing() {
        return sharing;
    }

    public SDKERR lockConf(boolean isLock) {
        synchronized (this) {
            if (confId == null || selfRole != ConfRole.ROLE_HOST) {
                return SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
            }
            locked = isLock;
        }
        post(confStateCallbacks, cb -> cb.onConfIsLockedChanged(isLock));
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    /** The current meeting's breakout rooms, by id, with their names (none: its breakout has not started). */
    private final Map<String, String> breakoutRooms = new LinkedHashMap<>();

    /** The breakout room this device is assigned to (none: it is not assigned). */
    private String assignedBreakoutRoom;

    /** The breakout room this device is in (none: it is in the main meeting). */
    private String currentBreakoutRoom;

    /**
     * A host (on another device) starts the current meeting's breakout with rooms of these names and assigns this
     * device to the first; everyone is told the breakout started. The rooms' ids are answered.
     */
    public List<String> openBreakoutRooms(String... names) {
        List<String> ids = new ArrayList<>();
        synchronized (this) {
            if (confId == null || names.length == 0) {
                return ids;
            }
            breakoutRooms.clear();
            for (String name : names) {
                String id = confId + "-" + (breakoutRooms.size() + 1);
                breakoutRooms.put(id, name);
                ids.add(id);
            }
            assignedBreakoutRoom = ids.get(0);
        }
        post(confStateCallbacks, cb -> cb.onBreakoutConfStateChanged(BreakoutConfStatus.BC_STATUS_IN));
        return ids;
    }

    /**
     * The host (on another device) stops the breakout: its rooms close, and this device, if in one, is back in the
     * main meeting; everyone is told.
     */
    public void closeBreakoutRooms() {
        boolean wasInRoom;
        synchronized (this) {
            breakoutRooms.clear();
            assignedBreakoutRoom = null;
            wasInRoom = currentBreakoutRoom != null;
            currentBreakoutRoom = null;
        }
        post(confStateCallbacks, cb -> cb.onBreakoutConfStateChanged(BreakoutConfStatus.BC_STATUS_NOT_START));
        if (wasInRoom) {
            post(confCtrlCallbacks, cb -> cb.onBreakoutConfConnectedNotify(new ConfConnectedInfo()));
        }
    }

    public synchronized BreakoutConfStatus getBreakoutConfState() {
        return breakoutRooms.isEmpty() ? BreakoutConfStatus.BC_STATUS_NOT_START : BreakoutConfStatus.BC_STATUS_IN;
    }

    public synchronized String getAssignedBreakoutRoom() {
        return assignedBreakoutRoom;
    }

    public synchronized String getBreakoutRoomName(String id) {
        return breakoutRooms.get(id);
    }

    public synchronized String getCurrentBreakoutRoom() {
        return currentBreakoutRoom;
    }

    /**
     * This device moves from the main meeting into one of its breakout rooms and connects there.
     */
    public SDKERR joinBreakoutRoom(String id) {
        synchronized (this) {
            if (confId == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            if (!breakoutRooms.containsKey(id)) {
                return SDKERR.CMS_BREAKOUT_CONF_END_OR_NOT_START;
            }
            currentBreakoutRoom = id;
        }
        post(confCtrlCallbacks, cb -> cb.onBreakoutConfConnectedNotify(new ConfConnectedInfo()));
        return SDKERR.SDKERR_SUCCESS;
    }

    /** Whether this device, in a breakout room, asked the hosts for help. */
    private boolean helpAsked;

    /**
     * This device asks the hosts for help in its breakout room, or cancels its request.
     */
    public synchronized SDKERR askForHelp(boolean isCancel) {
        if (currentBreakoutRoom == null) {
            return SDKERR.UISDK_COMMON_ERROR;
        }
        helpAsked = !isCancel;
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized boolean isHelpAsked() {
        return helpAsked;
    }

    /**
     * This device goes back from its breakout room to the main meeting and connects there.
     */
    public SDKERR returnToMainConf() {
        synchronized (this) {
            if (confId == null || currentBreakoutRoom == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            currentBreakoutRoom = null;
            helpAsked = false;
        }
        post(confCtrlCallbacks, cb -> cb.onBreakoutConfConnectedNotify(new ConfConnectedInfo()));
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Hands each listener the notice on the main thread, as the native layer does.
     */
    static <T> void post(List<T> callbacks, Consumer<T> notice) {
        HwmContext.getInstance().runOnMainThread(() -> {
            for (T cb : callbacks) {
                notice.accept(cb);
            }
        });
    }

    /** The meeting interpreted simultaneously (none: no interpretation), its languages and the own listening. */
    private String interpretConfId;

    private final List<ConfSupportLanguageType> interpretChannels = new ArrayList<>();

    private ConfSupportLanguageType listenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;

    /** Whether the meeting lets its listeners hear the original sound under the interpretation, and this one does. */
    private boolean interpretOriginVoice;

    private boolean listenOriginalVoice;

    /**
     * The host has the current meeting interpreted into these languages (none: interpretation ends); each
     * listener starts on the original sound, and everyone is told.
     */
    public SDKERR setSimuInterpret(List<ConfSupportLanguageType> channels) {
        return setSimuInterpret(channels, false);
    }

    /**
     * As above; with originVoice the listeners may also hear the original sound under a language.
     */
    public SDKERR setSimuInterpret(List<ConfSupportLanguageType> channels, boolean originVoice) {
        boolean opened;
        synchronized (this) {
            if (confId == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            opened = !channels.isEmpty();
            interpretConfId = opened ? confId : null;
            interpretChannels.clear();
            interpretChannels.addAll(channels);
            listenChannel = ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN;
            interpretOriginVoice = originVoice;
            listenOriginalVoice = false;
        }
        SimuInterpretInfo info = new SimuInterpretInfo();
        post(confStateCallbacks, cb -> {
            cb.onConfIsSimuInterpretOpenedChanged(opened);
            cb.onConfSimuInterpretChanged(info);
        });
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized boolean isSimuInterpretOpened() {
        return confId != null && confId.equals(interpretConfId);
    }

    public synchronized List<ConfLanguageChannelInfo> getSimuInterpretChannels() {
        List<ConfLanguageChannelInfo> channels = new ArrayList<>();
        if (isSimuInterpretOpened()) {
            for (ConfSupportLanguageType channel : interpretChannels) {
                channels.add(new ConfLanguageChannelInfo().setLanguageCode(channel));
            }
        }
        return channels;
    }

    /**
     * The own listening while the meeting is interpreted; none otherwise.
     */
    public synchronized InterpreterInfo getSelfInterpreter() {
        return isSimuInterpretOpened()
                ? new InterpreterInfo().setListenChannel(listenChannel).setIsListenOriginalVoice(listenOriginalVoice) : null;
    }

    public synchronized boolean isOriginVoiceEnabled() {
        return isSimuInterpretOpened() && interpretOriginVoice;
    }

    /**
     * Hears the original sound under the language listened to, or not; only where the meeting allows it.
     */
    public SDKERR setListenOriginalVoice(boolean isListen) {
        InterpreterInfo info;
        synchronized (this) {
            if (!isOriginVoiceEnabled()) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            listenOriginalVoice = isListen;
            info = getSelfInterpreter();
        }
        post(confStateCallbacks, cb -> cb.onSelfInterpreterChanged(info));
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * Listens to the original sound or to one of the languages the meeting is interpreted into.
     */
    public SDKERR setListenChannel(ConfSupportLanguageType channel) {
        InterpreterInfo info;
        synchronized (this) {
            if (!isSimuInterpretOpened()) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            if (channel != ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN && !interpretChannels.contains(channel)) {
                return SDKERR.UISDK_API_INVALID_PARAMETERS;
            }
            listenChannel = channel;
            info = getSelfInterpreter();
        }
        post(confStateCallbacks, cb -> cb.onSelfInterpreterChanged(info));
        return SDKERR.SDKERR_SUCCESS;
    }

    final List<IHwmConfCtrlNotifyCallback> confCtrlCallbacks = new CopyOnWriteArrayList<>();

    /** The meeting whose speech this participant sees as subtitles (none: subtitles off). */
    private String subtitleConfId;

    private int nextSubtitleId = 1;

    /**
     * Turns the subtitles of the current meeting on or off for this participant.
     */
    public synchronized SDKERR setSubtitleOpen(boolean isOpen) {
        if (confId == null) {
            return SDKERR.UISDK_COMMON_ERROR;
        }
        subtitleConfId = isOpen ? confId : null;
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * A participant of the current meeting says something: with subtitles on, it shows as said and is kept
     * as a record with its own id and time.
     */
    public void speak(int userId, String text) {
        RealTimeSubtitle subtitle = new RealTimeSubtitle().setUserId(userId).setMsg(text);
        SubtitleRecordInfo record = new SubtitleRecordInfo().setRealTimeSubtitle(subtitle)
                .setTimeStamp(System.currentTimeMillis());
        synchronized (this) {
            if (confId == null || !confId.equals(subtitleConfId)) {
                return;
            }
            for (AttendeeInfo attendee : attendees) {
                if (attendee.getUserId() == userId) {
                    subtitle.setName(attendee.getName());
                }
            }
            record.setMsgId(confId + "-" + nextSubtitleId++);
        }
        post(confCtrlCallbacks, cb -> {
            cb.onRealTimeSubtitleInfoNotify(subtitle);
            cb.onSubtitleRecordNotify(record);
        });
    }

    /**
     * The host or a co-host with this user id (on another device) sets who may chat with whom in the current
     * meeting; this device is told of it.
     */
    public SDKERR chatPermissionFrom(int userId, ChatPermission permission) {
        synchronized (this) {
            AttendeeInfo setter = null;
            for (AttendeeInfo attendee : attendees) {
                setter = attendee.getUserId() == userId ? attendee : setter;
            }
            if (confId == null || setter == null
                    || (setter.getRole() != ConfRole.ROLE_HOST && setter.getRole() != ConfRole.ROLE_COHOST)) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            meetings.get(confId).addProperty("chatPermission", permission.name());
        }
        post(confStateCallbacks, cb -> cb.onChatPermissionChanged(permission));
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * The host or a co-host with this user id (on another device) forbids screenshots of the current meeting, or
     * allows them again: the meeting keeps the setting, and this device is told of it.
     */
    public SDKERR forbidScreenShotsFrom(int userId, boolean isForbidden) {
        synchronized (this) {
            AttendeeInfo setter = null;
            for (AttendeeInfo attendee : attendees) {
                setter = attendee.getUserId() == userId ? attendee : setter;
            }
            if (confId == null || setter == null
                    || (setter.getRole() != ConfRole.ROLE_HOST && setter.getRole() != ConfRole.ROLE_COHOST)) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            meetings.get(confId).addProperty("forbiddenScreenShots", isForbidden);
        }
        post(confStateCallbacks, cb -> cb.onConfForbiddenScreenShotsChanged(isForbidden));
        return SDKERR.SDKERR_SUCCESS;
    }

    /** Whether screenshots of the current meeting are forbidden (not until a host forbids them). */
    public synchronized boolean isScreenShotsForbidden() {
        JsonObject meeting = confId == null ? null : meetings.get(confId);
        return meeting != null && meeting.has("forbiddenScreenShots") && meeting.get("forbiddenScreenShots").getAsBoolean();
    }

    /**
     * An attendee with this user id (on another device) asks the hosts of the current meeting for leave to record
     * it locally, or (cloud) to start its cloud recording; this device is asked when it hosts the meeting.
     */
    public SDKERR askToRecord(int userId, boolean cloud) {
        RecordRequestParam request = new RecordRequestParam().setUserId(userId);
        synchronized (this) {
            boolean present = false;
            for (AttendeeInfo attendee : attendees) {
                present |= attendee.getUserId() == userId;
            }
            if (confId == null || !present) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
        }
        post(confCtrlCallbacks, cb -> {
            if (cloud) {
                cb.onStartCloudRecordRequestNotify(request);
            } else {
                cb.onLocalRecordPermissionRequestNotify(request);
            }
        });
        return SDKERR.SDKERR_SUCCESS;
    }

    /** Whether a host of the current meeting invited this user to share the screen, not yet answered. */
    private boolean invitedToShare;

    /**
     * A host or co-host of the current meeting (on another device) invites this user to share the screen: this
     * device is told, until the user answers or shares.
     */
    public SDKERR inviteToShare(int hostUserId) {
        synchronized (this) {
            boolean host = false;
            for (AttendeeInfo attendee : attendees) {
                host |= attendee.getUserId() == hostUserId
                        && (attendee.getRole() == ConfRole.ROLE_HOST || attendee.getRole() == ConfRole.ROLE_COHOST);
            }
            if (confId == null || !host) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            invitedToShare = true;
        }
        post(confStateCallbacks, cb -> cb.onSelfIsInviteShareChanged(true));
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized boolean isInvitedToShare() {
        return invitedToShare;
    }

    /**
     * The user accepts or declines the invitation to share: it is over either way (one accepted by the share it
     * starts).
     */
    public SDKERR answerShareInvitation(boolean isAccept) {
        synchronized (this) {
            if (!invitedToShare) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            invitedToShare = false;
        }
        post(confStateCallbacks, cb -> cb.onSelfIsInviteShareChanged(false));
        return SDKERR.SDKERR_SUCCESS;
    }

    /** The meeting whose cloud recording runs or is paused (none: no recording), and its state. */
    private String recordedConfId;

    private CloudRecordState cloudRecordState = CloudRecordState.CLOUD_RECORD_STOPPED;

    /**
     * The cloud recording of the current meeting: stopped until a host starts it.
     */
    public synchronized CloudRecordInfo getCloudRecord() {
        boolean recorded = confId != null && confId.equals(recordedConfId);
        return new CloudRecordInfo().setCloudRecordState(recorded ? cloudRecordState : CloudRecordState.CLOUD_RECORD_STOPPED);
    }

    /**
     * A host or co-host of the current meeting starts, pauses, resumes or stops its cloud recording; everyone is
     * told of its state.
     */
    public SDKERR operateCloudRecord(CloudRecordType type) {
        CloudRecordInfo info;
        synchronized (this) {
            if (confId == null) {
                return SDKERR.UISDK_COMMON_ERROR;
            }
            if (selfRole != ConfRole.ROLE_HOST && selfRole != ConfRole.ROLE_COHOST) {
                return SDKERR.CMS_GUEST_NO_PERMISSION_OPERATION;
            }
            recordedConfId = type == CloudRecordType.CLOUD_RECORD_STOP ? null : confId;
            cloudRecordState = type == CloudRecordType.CLOUD_RECORD_PAUSE ? CloudRecordState.CLOUD_RECORD_SUSPEND
                    : CloudRecordState.CLOUD_RECORD_RUNNING;
            info = getCloudRecord();
        }
        post(confStateCallbacks, cb -> cb.onConfCloudRecordChanged(info));
        return SDKERR.SDKERR_SUCCESS;
    }

    /**
     * The current meeting's data conference (its screen share channel) is joined as the meeting connects.
     */
    private void joinDataConf() {
        HwmContext.getInstance().runOnMainThread(() -> {
            DataConfManager.getIns().startJoinDataConf(new JoinShareConfParamInfo());
            DataConfManager.getIns().setDataConfJoined(true);
        });
    }

    /**
     * The data conference is left with its meeting.
     */
    private void leaveDataConf() {
        HwmContext.getInstance().runOnMainThread(() -> {
            if (DataConfManager.getIns().isDataConfJoined()) {
                DataConfManager.getIns().leaveDataConference();
                DataConfManager.getIns().setDataConfJoined(false);
            }
        });
    }

    /**
     * Whether this device can share on the current meeting's data conference: once its share component loaded.
     */
    public ShareConnectStatus getShareConnectStatus() {
        return DataConfManager.getIns().isAsComponentLoaded()
                ? ShareConnectStatus.SHARE_CONNECTED_SUCCESS : ShareConnectStatus.SHARE_CONNECTED_FAILED;
    }

    /**
     * This device's screen goes out on the data conference, or stops: the share token is taken or given back and
     * the meeting screen is told the share started (100001) or stopped (100002).
     */
    private void shareOnDataConf(boolean isSharing) {
        HwmContext.getInstance().runOnMainThread(() -> {
            if (isSharing) {
                DataConfManager.getIns().requestScreenShareToken();
            } else {
                DataConfManager.getIns().releaseScreenShareToken();
            }
            ConfMsgHandler.getInstance().noticeDataChange(isSharing ? 100001 : 100002, null);
        });
    }
}
