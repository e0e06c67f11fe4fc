package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 联系人筛选
 */
public interface ContactPresenter extends BasePresenter {
    /**
     * 设置请求参数
     */
    void setRequestParams(RequestParams requestParams);

    /**
     * 设置筛选请求参数
     *
     * @param requestParams 联系人请求参数
     */
    void setFilterParams(RequestParams requestParams);

    /**
     * 处理销毁事件
     */
    void onDestroy();
}
