package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.http.RequestParams;

/**
 * 公告信息筛选
 */
public interface NoticePresenter extends BasePresenter {
    /**
     * 设置请求条件
     */
    void setRequestParams(RequestParams requestParams);

    /**
     * 处理销毁事件
     */
    void onDestroy();
}
