package com.huawei.welink.calendar.model.card;

/**
 * 卡片日程的来源
 */
public interface CardDataManager {
    void queryStart();
}
