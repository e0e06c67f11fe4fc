/*
 * Presenter contract for pubsub posts: replacing request parameters and a cleanup call when the
 * screen is destroyed.
 */
package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * pubsub帖子信息类
 */
public interface PubsubPresenter extends BasePresenter {
    /**
     * 单纯筛选
     */
    void setRequestParams(RequestParams requestParams);

    void onDestroy();
}
