package com.huawei.coreadapter.callback;

/**
 * Result of an asynchronous call whose value is untyped (a route's method result).
 */
public interface ResultCallback extends ResultCallback2<Object> {
}
