package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;

public class ConfBaseInfo {
    private String bookingId;
    private String confId;
    private ConfServerType confServerType;
    private String confSubject;
    private String confType;
    private String confUUId;
    private String convener;
    private String createdAccount;
    private String cycleBookingId;
    private String cycleSubConfID;
    private String description;
    private long endTime;
    private String guestPwd;
    private boolean host;
    private String hostPwd;
    private String isAutoRecord;
    private boolean isExperienceConf;
    private boolean isWebinar;
    private String liveRoomAddress;
    private ConfMediaType mediaType;
    private boolean oneRoom;
    private String recordAuthType;
    private String scheduserName;
    private long startTime;
    private String status;
    private String vmrConfId;
    private String vodUrl;

    public String getBookingId() {
        return bookingId;
    }

    public ConfBaseInfo setBookingId(String bookingId) {
        this.bookingId = bookingId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public String getConfType() {
        return confType;
    }

    public String getConfUUId() {
        return confUUId;
    }

    public String getConvener() {
        return convener;
    }

    public String getCreatedAccount() {
        return createdAccount;
    }

    public String getCycleBookingId() {
        return cycleBookingId;
    }

    public String getCycleSubConfID() {
        return cycleSubConfID;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public boolean isHost() {
        return host;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public String getIsAutoRecord() {
        return isAutoRecord;
    }

    public ConfBaseInfo setIsAutoRecord(String isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
        return this;
    }

    public boolean getIsExperienceConf() {
        return isExperienceConf;
    }

    public boolean getIsWebinar() {
        return isWebinar;
    }

    public String getLiveRoomAddress() {
        return liveRoomAddress;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public ConfBaseInfo setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public boolean isOneRoom() {
        return oneRoom;
    }

    public String getRecordAuthType() {
        return recordAuthType;
    }

    public ConfBaseInfo setRecordAuthType(String recordAuthType) {
        this.recordAuthType = recordAuthType;
        return this;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public ConfBaseInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public ConfBaseInfo setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public ConfBaseInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public ConfBaseInfo setConfType(String confType) {
        this.confType = confType;
        return this;
    }

    public ConfBaseInfo setConfUUId(String confUUId) {
        this.confUUId = confUUId;
        return this;
    }

    public ConfBaseInfo setConvener(String convener) {
        this.convener = convener;
        return this;
    }

    public ConfBaseInfo setCreatedAccount(String createdAccount) {
        this.createdAccount = createdAccount;
        return this;
    }

    public ConfBaseInfo setCycleBookingId(String cycleBookingId) {
        this.cycleBookingId = cycleBookingId;
        return this;
    }

    public ConfBaseInfo setCycleSubConfID(String cycleSubConfID) {
        this.cycleSubConfID = cycleSubConfID;
        return this;
    }

    public ConfBaseInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public ConfBaseInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public ConfBaseInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public ConfBaseInfo setHost(boolean host) {
        this.host = host;
        return this;
    }

    public ConfBaseInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public ConfBaseInfo setIsExperienceConf(boolean isExperienceConf) {
        this.isExperienceConf = isExperienceConf;
        return this;
    }

    public ConfBaseInfo setIsWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
        return this;
    }

    public ConfBaseInfo setLiveRoomAddress(String liveRoomAddress) {
        this.liveRoomAddress = liveRoomAddress;
        return this;
    }

    public ConfBaseInfo setOneRoom(boolean oneRoom) {
        this.oneRoom = oneRoom;
        return this;
    }

    public ConfBaseInfo setScheduserName(String scheduserName) {
        this.scheduserName = scheduserName;
        return this;
    }

    public ConfBaseInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public ConfBaseInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public ConfBaseInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public ConfBaseInfo setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
        return this;
    }
}
