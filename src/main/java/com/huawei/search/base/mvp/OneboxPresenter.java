package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * 快讯信息筛选
 */
public interface OneboxPresenter extends BasePresenter {

    /**
     * 加载快讯信息
     *
     * @param category tab
     * @param page: 页码
     * @param key 关键字
     * @param pageSize 每页大小
     * @param more 是否是加载更多
     */
    void loadOneboxes(String category, int page, String key, int pageSize, boolean more);

    /**
     * 结束事件处理
     */
    void onDestroy();
}
