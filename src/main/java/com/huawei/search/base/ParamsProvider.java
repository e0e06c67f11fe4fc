/*
 * Supplies the current request parameters and tab name to view holders.
 */
package com.huawei.search.base;

import com.huawei.search.http.RequestParams;

public interface ParamsProvider {
    RequestParams getRequestParams();

    String getTab();
}
