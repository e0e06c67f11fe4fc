package com.huawei.preconfui.model.record;

import java.util.List;

/**
 * Answer of the call-record API: code (200 is success) and the records.
 */
public class CallRecordResponse {
    private int code;
    private List<ResponseBean> response;

    public int getCode() {
        return code;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    /**
     * One call record: the other party (account, name, number), the start (ms) and duration (s),
     * the kind (recordType 1: a meeting, joined again by joinUrl) and whether it is deleted.
     */
    public static class ResponseBean {
        private String id;
        private String account;
        private String name;
        private String callNumber;
        private Long startTime;
        private String duration;
        private String nameEn;
        private int isCallSuccess;
        private int recordType;
        private String joinUrl;
        private int isCallOut;
        private int isVideo;
        private int isDeleted;

        /**
         * Whether the record came from the server (false: only in the local cache).
         */
        private transient boolean update;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(String callNumber) {
            this.callNumber = callNumber;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        /**
         * The call's length in seconds, as text.
         */
        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getNameEn() {
            return nameEn;
        }

        /**
         * -1 unknown, 0 failed, 1 connected, 2 rejected; other values show the duration.
         */
        public int getIsCallSuccess() {
            return isCallSuccess;
        }

        public void setIsCallSuccess(int isCallSuccess) {
            this.isCallSuccess = isCallSuccess;
        }

        public int getRecordType() {
            return recordType;
        }

        public String getJoinUrl() {
            return joinUrl;
        }

        public int getIsCallOut() {
            return isCallOut;
        }

        public void setIsCallOut(int isCallOut) {
            this.isCallOut = isCallOut;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public boolean isUpdate() {
            return update;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }
    }
}
