package com.huawei.it.w3m.appmanager.callback;

/**
 * The answer of a call to another bundle: its result or its failure.
 */
public interface ResultCallback<T> {
    void success(T result);

    void failure(Exception e);
}
