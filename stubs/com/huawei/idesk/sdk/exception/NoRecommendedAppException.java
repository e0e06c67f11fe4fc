// Stand-in for the iDesk SDK's error: no office app to hand the document to.
package com.huawei.idesk.sdk.exception;

public class NoRecommendedAppException extends Exception {
    public NoRecommendedAppException(String message) {
        super(message);
    }
}
