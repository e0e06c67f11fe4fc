/*
 * Presenter contract for the app list: triggering an app load and replacing request parameters.
 */
package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 应用类的请求条件筛选
 */
public interface AppPresenter extends BasePresenter {
    void loadApps();

    /**
     * 直接调用筛选方法
     */
    void setRequestParams(RequestParams requestParams);
}
