package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * 自定义筛选
 */
public interface CustomPresenter extends BasePresenter {

    /**
     * 加载条件
     *
     * @param start 筛选开始时间
     * @param end 筛选结束事件
     * @param page 请求页
     * @param refresh 是否更新
     */
    void loadCustoms(String start, String end, int page, boolean refresh, String key);

    /**
     * 处理销毁事件
     */
    void onDestroy();
}
