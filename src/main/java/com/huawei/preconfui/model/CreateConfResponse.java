package com.huawei.preconfui.model;

import java.util.List;

/**
 * Answer of a booking: the gateway's code and error text, the rooms that could not be booked,
 * and the result of the cloud meeting (code 59701 is success) or of the offline one (local).
 */
public class CreateConfResponse {
    private int code;

    private ErrorDesc errorDesc;

    private List<String> errIds;

    private Response response;

    public int getCode() {
        return code;
    }

    public ErrorDesc getErrorDesc() {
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
}
