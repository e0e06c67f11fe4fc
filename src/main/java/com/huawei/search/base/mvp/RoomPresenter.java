/*
 * Presenter contract for chat rooms whose only own operation is replacing request parameters.
 */
package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 聊天室信息筛选
 */
public interface RoomPresenter extends BasePresenter {
    void setRequestParams(RequestParams requestParams);
}
