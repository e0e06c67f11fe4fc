/*
 * Base class for the search fetchers, holding the shared error handling. Error codes 10309 and 0
 * end a request silently, and every other error is shown to the caller's ErrorCallback on the UI
 * thread.
 */
package com.huawei.search.fetch.base;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.TaskExecutor;

/**
 * 基础请求类
 */

public class BaseSearch {

    /**
     * 错误处理默认实现
     *
     * @param e        异常
     * @param callback 回调
     * @param params   请求参数
     * @return 错误码为10309或0时返回true
     */
    public boolean handleError(final BaseException e, final ErrorCallback callback, final RequestParams params) {
        if (e.getErrorCode() == 10309 || e.getErrorCode() == 0) {
            return true;
        }
        // 异常提示
        TaskExecutor.getInstance().runOnUiThread(() -> callback.onError(e, params.text));
        // A false result tells the caller that the error was already passed to the listener, so it
        // should go on to record failure statistics; true means it should simply return.
        return false;
    }

}
