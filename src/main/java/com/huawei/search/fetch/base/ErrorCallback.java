/*
 * Callback that hands a failed request's exception and its query text to a listener.
 */
package com.huawei.search.fetch.base;

import com.huawei.it.w3m.core.exception.BaseException;

/**
 * 错误回调
 */

public interface ErrorCallback {
    void onError(BaseException e, String query);
}
