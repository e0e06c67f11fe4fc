package com.huawei.welink.calendar.presenter.card;

/**
 * 日历卡片的数据加载
 */
public interface CardPresenter {
    /**
     * 开始读取卡片的日程
     */
    void queryStart();
}
