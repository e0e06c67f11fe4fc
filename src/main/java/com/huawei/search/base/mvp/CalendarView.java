package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.calendar.CalendarBean;

/**
 * 日历展示类
 */
public interface CalendarView extends PresenterView<CalendarPresenter> {
    /**
     * 展示日历信息列表
     *
     * @param calendarBeanBaseWrapper 日历信息列表
     * @param key 内容
     */
    void showCalendars(BaseWrapper<CalendarBean> calendarBeanBaseWrapper, String key);

    /**
     * 展示异常消息
     *
     * @param errorMsg 错误消息
     */
    void showErrorMessage(String errorMsg);

    /**
     * 隐藏下拉刷新变化
     */
    void hideLoading();

    /**
     * 展示下拉刷新变化
     */
    void showLoading();
}
