package com.huawei.it.w3m.core.h5.exception;

import com.huawei.it.w3m.core.exception.BaseException;

/**
 * A bridge method this page may not call here.
 */
public class H5MethodUnsupportedException extends BaseException {
    public static final int CODE = 10214;

    public H5MethodUnsupportedException(String message) {
        super(CODE, message);
    }

    public static H5MethodUnsupportedException getDefault(String message) {
        return new H5MethodUnsupportedException(message);
    }
}
