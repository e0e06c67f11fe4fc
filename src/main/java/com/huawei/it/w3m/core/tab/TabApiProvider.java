package com.huawei.it.w3m.core.tab;

import com.huawei.welink.core.api.tab.TabApi;

/**
 * Hands out the main screen's TabApi; the main screen sets it when it is created.
 */
public class TabApiProvider {
    private static final TabApiProvider INSTANCE = new TabApiProvider();

    private TabApi tabApi;

    public static TabApiProvider getInstance() {
        return INSTANCE;
    }

    public TabApi getTabApi() {
        return tabApi;
    }

    public void setTabApi(TabApi tabApi) {
        this.tabApi = tabApi;
    }
}
