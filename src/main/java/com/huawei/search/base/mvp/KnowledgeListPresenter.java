package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 知识筛选类
 */
public interface KnowledgeListPresenter extends BasePresenter {
    /**
     * 设置请求条件
     */
    void setRequestParams(RequestParams requestParams);

    /**
     * 设置筛选条件
     */
    void setFilterParams(RequestParams params);
}
