package com.huawei.preconfui.model;

import java.util.List;

/**
 * Answer of a booking: the gateway's code and error text, the rooms that could not be booked,
 * and the result of the cloud meeting (code 59701 is success) or of the offline one (local).
 */
public class CreateConfResponse {
    private int code;

    private ErrorDescBean errorDesc;

    private List<String> errIds;

    private Response response;

    public int getCode() {
        return code;
    }

    public ErrorDescBean getErrorDesc() {
        return errorDesc;
    }

    public List<String> getErrIds() {
        return errIds;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * The result of the booking.
     */
    public static class Response {
        private int code;

        private Data data;

        private Local local;

        private String description;

        public String getDescription() {
            return description;
        }

        public int getCode() {
            return code;
        }

        public Data getData() {
            return data;
        }

        public Local getLocal() {
            return local;
        }
    }

    /**
     * The booked cloud meeting, or the error of a failed one.
     */
    public static class Data {
        private String conferenceID;

        private String errorCode;

        private String errorMsg;

        private List<ConfBaseInfo> subConfs;

        private List<PasswordEntry> passwordEntry;

        /**
         * The passwords of the meeting by role.
         */
        public List<PasswordEntry> getPasswordEntry() {
            return passwordEntry;
        }

        /**
         * The meetings a changed series now holds.
         */
        public List<ConfBaseInfo> getSubConfs() {
            return subConfs;
        }

        public String getConferenceID() {
            return conferenceID;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }

    /**
     * An error text of the gateway in Chinese and English.
     */
    public static class ErrorDescBean extends BaseResponse.ErrorDesc {
    }

    /**
     * A password of the meeting and the role it is for.
     */
    public static class PasswordEntry {
        private String conferenceRole;

        private String password;

        public String getConferenceRole() {
            return conferenceRole;
        }

        public String getPassword() {
            return password;
        }
    }
}
