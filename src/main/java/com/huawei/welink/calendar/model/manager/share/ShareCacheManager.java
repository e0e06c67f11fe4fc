package com.huawei.welink.calendar.model.manager.share;

import com.huawei.welink.calendar.data.cloud.PersonBean;

import java.util.List;

/**
 * 当前账号的共享人缓存
 */
public final class ShareCacheManager {
    private ShareCacheManager() {
    }

    public static List<PersonBean> getBaseCache() {
        return CalendarShareManager.getSharePersons(CalendarShareManager.getCurrentAccount());
    }

    /**
     * @param base 保存的共享人
     * @param sharers 编辑后的共享人
     */
    public static void saveSharers(List<PersonBean> base, List<PersonBean> sharers) {
        CalendarShareManager.saveSharePersons(CalendarShareManager.getCurrentAccount(), sharers);
    }
}
