package com.huawei.it.w3m.core.system;

import java.util.ArrayList;
import java.util.List;

/**
 * The URLs the browser pages may not open, as the cloud settings hand them down.
 */
public class UrlBlackListManager {
    private static final UrlBlackListManager INSTANCE = new UrlBlackListManager();

    private final List<String> urlBlackList = new ArrayList<>();

    public static UrlBlackListManager getInstance() {
        return INSTANCE;
    }

    public List<String> getUrlBlackList() {
        return new ArrayList<>(urlBlackList);
    }

    public void setUrlBlackList(List<String> list) {
        urlBlackList.clear();
        if (list != null) {
            urlBlackList.addAll(list);
        }
    }
}
