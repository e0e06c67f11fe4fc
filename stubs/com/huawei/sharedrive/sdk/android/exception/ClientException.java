// Stand-in for the ShareDrive SDK's ClientException: a failed call to the cloud drive server, with its HTTP status and error code.
package com.huawei.sharedrive.sdk.android.exception;

public class ClientException extends Exception {
    private int statusCode;
    private String code;

    public ClientException(String message) {
        super(message);
    }

    public ClientException(int statusCode, String code, String message) {
        super(message);
        this.statusCode = statusCode;
        this.code = code;
    }

    /** The HTTP status of the server's answer (0 when the server was not reached). */
    public int getStatusCode() {
        return statusCode;
    }

    /** The server's error code, such as "Forbidden" or "NoSuchFile". */
    public String getCode() {
        return code;
    }
}
