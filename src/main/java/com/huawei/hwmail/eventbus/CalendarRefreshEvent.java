package com.huawei.hwmail.eventbus;

/**
 * 日历数据已更新，界面重新读取
 */
public class CalendarRefreshEvent {
}
