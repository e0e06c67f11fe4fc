package com.huawei.search.data.local;

import com.huawei.search.entity.contact.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts kept on the device for searching without the network. They are the IM engine's synced
 * contacts, and no IM engine runs here: the store is empty, so it finds nobody.
 */
public class LocalContactManager {
    private static final LocalContactManager INSTANCE = new LocalContactManager();

    public static LocalContactManager getInstance() {
        return INSTANCE;
    }

    public List<ContactBean> query(String keyword, String searchType, int pageIndex, int pageSize, String filterType,
            int searchStrategy) {
        return new ArrayList<>();
    }

    public List<ContactBean> queryByScope(String text, int page, int pageSize, String filterType, String scope) {
        return new ArrayList<>();
    }
}
