// Stand-in for the EShare SDK's error: a code and a message.
package com.eshare.api.utils;

public class EShareException extends Exception {
    private final int code;

    public EShareException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
