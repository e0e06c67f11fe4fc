package com.huawei.welink.calendar.data.cloud;

import java.util.List;

/**
 * 订阅列表的一页
 */
public class SubscriptionInfo {
    /**
     * 全部条数
     */
    public int total;

    public List<SubscriptionBean> subscriptions;
}
