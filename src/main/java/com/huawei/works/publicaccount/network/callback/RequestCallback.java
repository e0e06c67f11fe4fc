package com.huawei.works.publicaccount.network.callback;

/**
 * Result of a public-account request, on the main thread.
 */
public interface RequestCallback<T> extends ApiCallback<T> {
}
