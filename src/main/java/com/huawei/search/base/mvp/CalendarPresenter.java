package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * 日历信息筛选类
 */
public interface CalendarPresenter extends BasePresenter {

    /**
     * 加载日历信息
     *
     * @param start 开始日期
     * @param end 结束日期
     * @param page 页码
     * @param loadMore 是否是加载更多
     */
    void loadCalendars(String start, String end, int page, boolean loadMore);

    /**
     * 界面销毁
     */
    void onDestroy();
}
