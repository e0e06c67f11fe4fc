package com.huawei.conference;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.conference.model.Attendee;
import com.huawei.conference.service.CommonMethodSender;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.it.w3m.login.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the conference module keeps of the current meeting (its info, booking, convener, attendees and
 * details by meeting id) and of the signed-in user (account, name, token, phone numbers).
 */
public class ConfSessionCache {
    private static final ConfSessionCache INSTANCE = new ConfSessionCache();

    private final Map<String, Object> confCache = new ConcurrentHashMap<>();

    private volatile ConfInfo confInfo;

    private volatile String bookingId;

    private volatile AttendeeBaseInfo convener;

    private volatile boolean oneRoom;

    private volatile List<Attendee> confAttendee;

    private volatile WifiInfo wifiInfo;

    private volatile long externalUploadTime;

    /** The meetings told of as connected and not ended yet, by id. */
    private final Set<String> activeConfIds = ConcurrentHashMap.newKeySet();

    /** The contacts' avatars (a ContactResponse.Avatar each) by account, as their look-ups found them. */
    private final Map<String, Object> avatarMap = new ConcurrentHashMap<>();

    private volatile int audioRoute;

    private volatile int audioRouteOption;

    private volatile String callerInfo;

    private volatile String meetingId;

    private volatile ConfIncomingInfo confIncomingInfo;

    private volatile long confStartTime;

    private volatile boolean inConf;

    private volatile String confSubject;

    private volatile String confPassword;

    public static ConfSessionCache getInstance() {
        return INSTANCE;
    }

    public ConfInfo getConfInfo() {
        return confInfo;
    }

    public void setConfInfo(ConfInfo confInfo) {
        this.confInfo = confInfo;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setConvener(AttendeeBaseInfo convener) {
        this.convener = convener;
    }

    public void setOneRoom(boolean oneRoom) {
        this.oneRoom = oneRoom;
    }

    /**
     * The details of meetings by their ids.
     */
    public Map<String, Object> getConfCache() {
        return confCache;
    }

    public void setConfAttendee(List<Attendee> confAttendee) {
        this.confAttendee = confAttendee;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public void setExternalUploadTime(long externalUploadTime) {
        this.externalUploadTime = externalUploadTime;
    }

    public Set<String> getActiveConfIds() {
        return activeConfIds;
    }

    public Map<String, Object> getAvatarMap() {
        return avatarMap;
    }

    /** The audio route the user chose for meetings (1: the loudspeaker), applied as a meeting connects. */
    public int getAudioRoute() {
        return audioRoute;
    }

    public int getAudioRouteOption() {
        return audioRouteOption;
    }

    /** Who called the user into the meeting call ringing. */
    public String getCallerInfo() {
        return callerInfo;
    }

    public String getMeetingId() {
        return meetingId;
    }

    /** The meeting invitation ringing. */
    public ConfIncomingInfo getConfIncomingInfo() {
        return confIncomingInfo;
    }

    public void setConfStartTime(long confStartTime) {
        this.confStartTime = confStartTime;
    }

    public void setInConf(boolean inConf) {
        this.inConf = inConf;
    }

    public void setConfSubject(String confSubject) {
        this.confSubject = confSubject;
    }

    public void setConfPassword(String confPassword) {
        this.confPassword = confPassword;
    }

    public String getUserToken() {
        return LoginManager.getInstance().getToken();
    }

    public String getUserName() {
        return LoginManager.getInstance().getUserName();
    }

    public String getAccount() {
        return LoginManager.getInstance().getAccount();
    }

    /**
     * The user's phone numbers, separated by "/", as the contacts module's entry of the signed-in user
     * lists them (its mobileCodeAll: numbers separated by ";", each maybe "number|remark"); empty for none.
     */
    public String getMobile() {
        Object user = CommonMethodSender.send(ConferenceEnvConfig.getContext(), "method://welink.contacts/getLoggedinUserInfo");
        JsonObject entry = user instanceof String ? JsonParser.parseString((String) user).getAsJsonObject() : new JsonObject();
        String all = entry.has("mobileCodeAll") ? entry.get("mobileCodeAll").getAsString() : "";
        List<String> numbers = new ArrayList<>();
        for (String item : all.split(";")) {
            String number = item.split("\\|")[0].trim();
            if (!number.isEmpty()) {
                numbers.add(number);
            }
        }
        return TextUtils.join("/", numbers);
    }
}
