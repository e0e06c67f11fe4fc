package com.huawei.preconfui.model;

/**
 * Envelope of the meeting gateway's answers: code (0 or 200 is success), message and the payload.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T response;

    public BaseResponse() {
    }

    public BaseResponse(int code, String message, T response) {
        this.code = code;
        this.message = message;
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }

    public T getData() {
        return response;
    }

    private ErrorDesc errorDesc;

    /**
     * The server's explanation of a failure, in Chinese and English.
     */
    public ErrorDesc getErrorDesc() {
        return errorDesc;
    }

    /**
     * A failure's text in the two languages.
     */
    public static class ErrorDesc {
        private String zh;

        private String en;

        public String getZh() {
            return zh;
        }

        public String getEn() {
            return en;
        }
    }
}
