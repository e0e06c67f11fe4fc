package com.huawei.welink.calendar.data.cloud;

/**
 * 把日历共享给我的人：账号、姓名与是否显示其日程
 */
public class PersonBean {
    public String account;

    public String userName;

    public boolean selected = true;
}
