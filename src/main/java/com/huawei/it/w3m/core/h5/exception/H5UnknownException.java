package com.huawei.it.w3m.core.h5.exception;

import com.huawei.it.w3m.core.exception.BaseException;

/**
 * A bridge call that failed for another reason.
 */
public class H5UnknownException extends BaseException {
    public static final int CODE = 10299;

    public H5UnknownException(String message) {
        super(CODE, message);
    }

    public static H5UnknownException getDefault(String message) {
        return new H5UnknownException(message);
    }
}
