package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 知识详情筛选类
 */
public interface KnowledgeDetailPresenter extends BasePresenter {
    /**
     * 单纯筛选时更新请求条件
     */
    void setRequestParams(RequestParams requestParams);

    /**
     * 处理销毁事件
     */
    void onDestroy();
}
