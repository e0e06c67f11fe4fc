package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * 收藏信息筛选条件获取
 */
public interface FavPresenter extends BasePresenter {
    /**
     * 加载收藏信息
     *
     * @param start 开始时间
     * @param end 结束时间
     * @param page 请求页
     * @param refresh 是否刷新
     */
    void loadFavs(String start, String end, int page, boolean refresh);

    /**
     * 销毁
     */
    void onDestroy();
}
