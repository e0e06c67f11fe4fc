package com.huawei.coreadapter.callback;

/**
 * @Description: Result callback reporting success or failure
 */

public interface ResultCallback2<T> {

    void success(T result);

    /**
     * On failure the caller gets an exception instead of a value of type T.
     */
    void failure(Exception reason);

}
