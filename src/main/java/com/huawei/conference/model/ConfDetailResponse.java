package com.huawei.conference.model;

import java.util.List;

/**
 * The conference service's detail of a meeting: its booking, the meeting with its attendees
 * (confDetail), and the booking's own part (local: who booked it and invited whom, the one-room flag).
 */
public class ConfDetailResponse {
    private String bookingId;

    private ConfDetail confDetail;

    private Local local;

    public String getBookingId() {
        return bookingId;
    }

    public ConfDetail getConfDetail() {
        return confDetail;
    }

    public Local getLocal() {
        return local;
    }

    /**
     * The meeting and the list of its attendees.
     */
    public static class ConfDetail {
        private WeLinkVo conferenceData;

        private AttendeeData data;

        public WeLinkVo getConferenceData() {
            return conferenceData;
        }

        public AttendeeData getData() {
            return data;
        }
    }

    /**
     * The attendees of the meeting.
     */
    public static class AttendeeData {
        private List<Attendee> data;

        public List<Attendee> getData() {
            return data;
        }
    }

    /**
     * The booking's people and its one-room setting.
     */
    public static class Local {
        private List<AttendeeInfo> attendees;

        private OneRoomConfig oneRoomConfig;

        public List<AttendeeInfo> getAttendees() {
            return attendees;
        }

        public OneRoomConfig getOneRoomConfig() {
            return oneRoomConfig;
        }
    }

    /**
     * Whether the booking is a one-room meeting ("1").
     */
    public static class OneRoomConfig {
        private String oneRoomFlag;

        public String getOneRoomFlag() {
            return oneRoomFlag;
        }
    }
}
