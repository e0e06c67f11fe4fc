package com.huawei.preconfui.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A meeting as its detail page shows it: the base info plus creator, convener, attendees,
 * description, recording, series (cycle) ids and the one-room settings.
 */
public class ConfDetail extends ConfBaseInfo {
    private String createdAccount;
    private AttendeeBaseInfo convener;
    private AttendeeList attendeeList;
    private String description;
    private String vodUrl;
    private boolean cycle;
    private String cycleBookingId;
    private String cycleSubConfID;
    private List<WeLinkVo.SubConfs> subConfs;
    private String oneRoomFlag;
    private boolean oneRoom;
    private ConfConfigInfo confConfigInfo;
    private int recordAuthType;
    private boolean isAutoRecord;
    private String location;
    private List<Room> rooms;
    private int materialPermission;
    private String vmrId;
    private boolean isVmr;
    private String vmrConferenceId;
    private List<String> publicScopes;
    private boolean isOpenWaitingRoom;
    private ConfAllowJoinUserType confAllowJoinUserType;
    private int recordType;
    private CycleParamsBean cycleParams;

    public String getLocation() {
        return location;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    /**
     * The meeting's length in minutes.
     */
    public int getDurationMinutes() {
        return (int) ((endTime - startTime) / 60000L);
    }

    public int getMaterialPermission() {
        return materialPermission;
    }

    public String getVmrId() {
        return vmrId;
    }

    public boolean getIsVmr() {
        return isVmr;
    }

    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public List<String> getPublicScopes() {
        return publicScopes;
    }

    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public ConfAllowJoinUserType getConfAllowJoinUserType() {
        return confAllowJoinUserType;
    }

    public int getRecordType() {
        return recordType;
    }

    public CycleParamsBean getCycleParams() {
        return cycleParams;
    }

    public boolean getIsAutoRecord() {
        return isAutoRecord;
    }

    /**
     * A copy through its JSON form.
     */
    public ConfDetail copy() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), ConfDetail.class);
    }

    public String getCreatedAccount() {
        return createdAccount;
    }

    public AttendeeBaseInfo getConvener() {
        return convener;
    }

    public AttendeeList getAttendeeList() {
        return attendeeList;
    }

    public String getDescription() {
        return description;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public boolean isCycle() {
        return cycle;
    }

    public String getCycleBookingId() {
        return cycleBookingId;
    }

    public String getCycleSubConfID() {
        return cycleSubConfID;
    }

    public List<WeLinkVo.SubConfs> getSubConfs() {
        return subConfs;
    }

    public String getOneRoomFlag() {
        return oneRoomFlag;
    }

    public boolean isOneRoom() {
        return oneRoom;
    }

    public ConfConfigInfo getConfConfigInfo() {
        return confConfigInfo;
    }

    public void setConfConfigInfo(ConfConfigInfo confConfigInfo) {
        this.confConfigInfo = confConfigInfo;
    }

    public int getRecordAuthType() {
        return recordAuthType;
    }

    public void setRecordAuthType(int recordAuthType) {
        this.recordAuthType = recordAuthType;
    }

    public boolean isAutoRecord() {
        return isAutoRecord;
    }

    public void setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
    }

    /**
     * Fills this detail from a gateway answer; fields the answer lacks keep their values.
     */
    public ConfDetail fill(ConfDetailResponse rsp) {
        bookingId = pick(rsp.getBookingId(), bookingId);
        confId = pick(rsp.getConfId(), confId);
        confUUId = pick(rsp.getConfUUId(), confUUId);
        confSubject = pick(rsp.getSubject(), confSubject);
        confType = pick(rsp.getMeetingType(), confType);
        startTime = rsp.getStartTime() == 0 ? startTime : rsp.getStartTime();
        endTime = rsp.getEndTime() == 0 ? endTime : rsp.getEndTime();
        mediaType = rsp.getMediaType() == null ? mediaType : rsp.getMediaType();
        status = pick(rsp.getStatus(), status);
        confStateType = NewConfState.PROGRESS.equals(status) ? ConfState.CONF_STATE_GOING
                : NewConfState.FINISHED.equals(status) ? ConfState.CONF_STATE_END : ConfState.CONF_STATE_SCHEDULE;
        guestPwd = pick(rsp.getGuestPwd(), guestPwd);
        hostPwd = pick(rsp.getHostPwd(), hostPwd);
        scheduserName = pick(rsp.getScheduserName(), scheduserName);
        createdAccount = pick(rsp.getCreatedAccount(), createdAccount);
        host = hostPwd != null && !hostPwd.isEmpty() || host;
        isWebinar = rsp.isWebinar() || isWebinar;
        convener = rsp.getConvener() == null ? convener : rsp.getConvener();
        if (rsp.getAttendees() != null) {
            attendeeList = new AttendeeList(rsp.getAttendees());
        }
        description = pick(rsp.getDescription(), description);
        vodUrl = pick(rsp.getVodUrl(), vodUrl);
        cycle = rsp.isCycle() || cycle;
        cycleBookingId = pick(rsp.getCycleBookingId(), cycleBookingId);
        cycleSubConfID = pick(rsp.getCycleSubConfID(), cycleSubConfID);
        if (rsp.getWeLinkDetail() != null && rsp.getWeLinkDetail().getConferenceData() != null) {
            subConfs = rsp.getWeLinkDetail().getConferenceData().getSubConfs();
            cycleParams = rsp.getWeLinkDetail().getConferenceData().getCycleParams() == null ? cycleParams
                    : rsp.getWeLinkDetail().getConferenceData().getCycleParams();
        }
        oneRoomFlag = pick(rsp.getOneRoomFlag(), oneRoomFlag);
        location = pick(rsp.getLocation(), location);
        rooms = rsp.getRooms() == null ? rooms : rsp.getRooms();
        confConfigInfo = rsp.getConfConfigInfo() == null ? confConfigInfo : rsp.getConfConfigInfo();
        oneRoom = "1".equals(oneRoomFlag);
        return this;
    }

    private static String pick(String value, String old) {
        return value == null ? old : value;
    }

    /**
     * The meeting's attendees.
     */
    public static class AttendeeList {
        private final List<AttendeeBaseInfo> attendees;

        public AttendeeList(List<AttendeeBaseInfo> attendees) {
            this.attendees = new ArrayList<>(attendees);
        }

        public List<AttendeeBaseInfo> getAttendees() {
            return attendees;
        }
    }
}
