package com.huawei.it.w3m.appmanager.router;

/**
 * Result of an asynchronous openUri.
 */
public interface OpenUriCallback<T> {
    void success(T result);

    void failure(Exception e);
}
