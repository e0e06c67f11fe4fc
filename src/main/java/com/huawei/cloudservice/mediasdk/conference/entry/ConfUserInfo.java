package com.huawei.cloudservice.mediasdk.conference.entry;

import java.util.List;
import java.util.Map;

public class ConfUserInfo implements Cloneable {
    private boolean attendeeId;
    private String backgroundColor;
    private java.util.Map<String, String> businessStates;
    private String cameraState;
    private boolean chairman;
    private String changeName;
    private String combineId;
    private String combinedId;
    private String curVolume;
    private String deviceId;
    private String displayName;
    private boolean enableCamera;
    private boolean enableMic;
    private Map<String, String> extensions;
    private boolean fallbackOrRecover;
    private String headImg;
    private int height;
    private int joinIndex;
    private int localRecordState;
    private boolean locked;
    private int mediaRole;
    private int mediaState;
    private int mediaType;
    private String mediaUid;
    private String micState;
    private String nickName;
    private boolean raiseHanded;
    private String remarkName;
    private int renderMode;
    private int role;
    private boolean rtcJoined;
    private boolean screenShare;
    private String shareMediaUid;
    private int shareState;
    private String siteId;
    private int state;
    private int terminalType;
    private String topic;
    private String userId;
    private int width;
    private String x;
    private String y;
    private int zOrder;

    public boolean getAttendeeId() {
        return attendeeId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public ConfUserInfo setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public java.util.Map<String, String> getBusinessStates() {
        return businessStates;
    }

    public String getCameraState() {
        return cameraState;
    }

    public boolean isChairman() {
        return chairman;
    }

    public String getChangeName() {
        return changeName;
    }

    public ConfUserInfo setChangeName(String changeName) {
        this.changeName = changeName;
        return this;
    }

    public String getCombineId() {
        return combineId;
    }

    public ConfUserInfo setCombineId(String combineId) {
        this.combineId = combineId;
        return this;
    }

    public String getCombinedId() {
        return combinedId;
    }

    public String getCurVolume() {
        return curVolume;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public ConfUserInfo setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public boolean isEnableMic() {
        return enableMic;
    }

    public ConfUserInfo setEnableMic(boolean enableMic) {
        this.enableMic = enableMic;
        return this;
    }

    public Map<String, String> getExtensions() {
        return extensions;
    }

    public ConfUserInfo setExtensions(Map<String, String> extensions) {
        this.extensions = extensions;
        return this;
    }

    public boolean getFallbackOrRecover() {
        return fallbackOrRecover;
    }

    public ConfUserInfo setFallbackOrRecover(boolean fallbackOrRecover) {
        this.fallbackOrRecover = fallbackOrRecover;
        return this;
    }

    public String getHeadImg() {
        return headImg;
    }

    public ConfUserInfo setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public ConfUserInfo setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getJoinIndex() {
        return joinIndex;
    }

    public int getLocalRecordState() {
        return localRecordState;
    }

    public boolean isLocked() {
        return locked;
    }

    public ConfUserInfo setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    public int getMediaRole() {
        return mediaRole;
    }

    public ConfUserInfo setMediaRole(int mediaRole) {
        this.mediaRole = mediaRole;
        return this;
    }

    public int getMediaState() {
        return mediaState;
    }

    public ConfUserInfo setMediaState(int mediaState) {
        this.mediaState = mediaState;
        return this;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUid() {
        return mediaUid;
    }

    public String getMicState() {
        return micState;
    }

    public String getNickName() {
        return nickName;
    }

    public ConfUserInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public boolean isRaiseHanded() {
        return raiseHanded;
    }

    public ConfUserInfo setRaiseHanded(boolean raiseHanded) {
        this.raiseHanded = raiseHanded;
        return this;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public ConfUserInfo setRemarkName(String remarkName) {
        this.remarkName = remarkName;
        return this;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public ConfUserInfo setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        return this;
    }

    public int getRole() {
        return role;
    }

    public ConfUserInfo setRole(int role) {
        this.role = role;
        return this;
    }

    public boolean isRtcJoined() {
        return rtcJoined;
    }

    public ConfUserInfo setRtcJoined(boolean rtcJoined) {
        this.rtcJoined = rtcJoined;
        return this;
    }

    public boolean getScreenShare() {
        return screenShare;
    }

    public ConfUserInfo setScreenShare(boolean screenShare) {
        this.screenShare = screenShare;
        return this;
    }

    public String getShareMediaUid() {
        return shareMediaUid;
    }

    public ConfUserInfo setShareMediaUid(String shareMediaUid) {
        this.shareMediaUid = shareMediaUid;
        return this;
    }

    public int getShareState() {
        return shareState;
    }

    public ConfUserInfo setShareState(int shareState) {
        this.shareState = shareState;
        return this;
    }

    public String getSiteId() {
        return siteId;
    }

    public ConfUserInfo setSiteId(String siteId) {
        this.siteId = siteId;
        return this;
    }

    public int getState() {
        return state;
    }

    public ConfUserInfo setState(int state) {
        this.state = state;
        return this;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public String getTopic() {
        return topic;
    }

    public String getUserId() {
        return userId;
    }

    public ConfUserInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public ConfUserInfo setWidth(int width) {
        this.width = width;
        return this;
    }

    public String getX() {
        return x;
    }

    public ConfUserInfo setX(String x) {
        this.x = x;
        return this;
    }

    public String getY() {
        return y;
    }

    public ConfUserInfo setY(String y) {
        this.y = y;
        return this;
    }

    public int getZOrder() {
        return zOrder;
    }

    public ConfUserInfo setZOrder(int zOrder) {
        this.zOrder = zOrder;
        return this;
    }

    /**
     * A copy of the user (its maps shared with this one).
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
