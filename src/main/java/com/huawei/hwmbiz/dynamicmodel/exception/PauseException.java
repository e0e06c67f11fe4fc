package com.huawei.hwmbiz.dynamicmodel.exception;

/**
 * Ends a model download because the user or the network paused it.
 */
public class PauseException extends RuntimeException {
    public PauseException(String message) {
        super(message);
    }
}
