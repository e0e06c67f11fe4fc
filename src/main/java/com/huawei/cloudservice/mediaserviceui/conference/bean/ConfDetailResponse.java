package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * A meeting's detail as the gateway gives it: the meeting's data (its picture).
 */
public class ConfDetailResponse {
    private ConfDetailBean confDetail;

    public ConfDetailBean getConfDetail() {
        return confDetail;
    }

    /**
     * The detail.
     */
    public static class ConfDetailBean {
        private ConferenceData conferenceData;

        public ConferenceData getConferenceData() {
            return conferenceData;
        }
    }

    /**
     * The meeting's data.
     */
    public static class ConferenceData {
        private String picture;

        public String getPicture() {
            return picture;
        }
    }
}
