package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 卡片信息条件筛选类
 */
public interface CardPresenter extends BasePresenter {

    /**
     * 单纯筛选时更新请求条件
     */
    void setRequestParams(RequestParams requestParams);
}
