package com.huawei.hwmbiz.dynamicmodel.exception;

/**
 * Ends a model download because the user cancelled it.
 */
public class CancelException extends RuntimeException {
    public CancelException(String message) {
        super(message);
    }
}
