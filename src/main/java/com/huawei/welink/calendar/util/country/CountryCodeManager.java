package com.huawei.welink.calendar.util.country;

import java.util.List;
import com.huawei.welink.calendar.model.manager.share.CalendarShareManager;
import com.huawei.welink.calendar.model.manager.cloud.CloudCacheManager;
import com.huawei.welink.calendar.data.cloud.PersonBean;
import com.huawei.welink.calendar.data.cloud.EventCategoryBean;
import com.huawei.welink.calendar.model.manager.holiday.HolidayCountryManager;

/**
 * 当前工作日历的国家代码
 */
public class CountryCodeManager {
    private static final CountryCodeManager INSTANCE = new CountryCodeManager();

    public static CountryCodeManager getInstance() {
        return INSTANCE;
    }

    public String getCountryCode() {
        return HolidayCountryManager.getInstance().getCountryCode();
    }

    /**
     * @return 把日历共享给当前账号的人
     */
    public List<PersonBean> getSharePersons() {
        return CalendarShareManager.getSharePersons(CalendarShareManager.getCurrentAccount());
    }

    public List<PersonBean> getSharerList() {
        return getSharePersons();
    }

    /**
     * @param countryCode 工作日历国家
     * @return 该国家的日程分类
     */
    public List<EventCategoryBean> getCategories(String countryCode) {
        return CloudCacheManager.getCategories(countryCode);
    }

    public List<EventCategoryBean> getCategoryList(String countryCode) {
        return getCategories(countryCode);
    }
}
