package com.huawei.preconfui.model;

import java.util.List;

/**
 * Answer of the meeting-detail APIs: the booking as the gateway keeps it (times in ms), and the
 * series detail (weLinkDetail) when it was asked for.
 */
public class ConfDetailResponse {
    private String bookingId;
    private String confId;
    private String confUUId;
    private String subject;
    private String meetingType;
    private long startTime;
    private long endTime;
    private ConfMediaType mediaType;
    private String status;
    private String guestPwd;
    private String hostPwd;
    private String scheduserName;
    private String createdAccount;
    private boolean isWebinar;
    private AttendeeBaseInfo convener;
    private List<AttendeeBaseInfo> attendees;
    private String description;
    private String vodUrl;
    private boolean isCycle;
    private String cycleBookingId;
    private String cycleSubConfID;
    private String oneRoomFlag;
    private String noteId;
    private String location;
    private ConfConfigInfo confConfigInfo;

    public ConfConfigInfo getConfConfigInfo() {
        return confConfigInfo;
    }

    public String getLocation() {
        return location;
    }

    private List<Room> rooms;

    public List<Room> getRooms() {
        return rooms;
    }

    private Boolean enableEMeeting;
    private WeLinkDetail weLinkDetail;

    public String getBookingId() {
        return bookingId;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfUUId() {
        return confUUId;
    }

    public String getSubject() {
        return subject;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public String getStatus() {
        return status;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public String getCreatedAccount() {
        return createdAccount;
    }

    public boolean isWebinar() {
        return isWebinar;
    }

    public AttendeeBaseInfo getConvener() {
        return convener;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }

    public String getDescription() {
        return description;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public String getCycleBookingId() {
        return cycleBookingId;
    }

    public String getCycleSubConfID() {
        return cycleSubConfID;
    }

    public String getOneRoomFlag() {
        return oneRoomFlag;
    }

    public String getNoteId() {
        return noteId;
    }

    public Boolean getEnableEMeeting() {
        return enableEMeeting;
    }

    public WeLinkDetail getWeLinkDetail() {
        return weLinkDetail;
    }

    /**
     * The series detail.
     */
    public static class WeLinkDetail {
        private WeLinkVo conferenceData;

        public WeLinkVo getConferenceData() {
            return conferenceData;
        }
    }
}
