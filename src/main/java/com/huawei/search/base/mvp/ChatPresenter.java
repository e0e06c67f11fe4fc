/*
 * Presenter contract for chat records whose only own operation is replacing request parameters.
 */
package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 聊天信息筛选类
 */
public interface ChatPresenter extends BasePresenter {
    void setRequestParams(RequestParams requestParams);
}
