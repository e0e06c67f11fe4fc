// Stand-in for the iDesk SDK's error: no office app that opens rights-protected documents.
package com.huawei.idesk.sdk.exception;

public class NoRMSAppFoundException extends Exception {
    public NoRMSAppFoundException(String message) {
        super(message);
    }
}
