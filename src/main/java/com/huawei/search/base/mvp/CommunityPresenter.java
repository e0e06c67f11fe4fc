/*
 * Presenter contract for community results whose only own operation is replacing request
 * parameters.
 */
package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 社区信息条件筛选
 */
public interface CommunityPresenter extends BasePresenter {
    void setRequestParams(RequestParams requestParams);
}
