package com.huawei.conference.model;

/**
 * A meeting of another organisation that the user was in, as told to the conference service.
 */
public class UploadExternalMeetingBean {
    private String meetingType;

    private String notifyType;

    private String confID;

    private ConfData confData;

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public void setConfID(String confID) {
        this.confID = confID;
    }

    public void setConfData(ConfData confData) {
        this.confData = confData;
    }

    /**
     * The meeting's subject, its kind and the user's account.
     */
    public static class ConfData {
        private String subject;

        private int type;

        private String account;

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
