package com.huawei.welink.core.api.tab;

/**
 * The main screen's tabs as the modules reach them.
 */
public interface TabApi {
    /**
     * Switches the main screen to the tab of this alias (e.g. "welink.contacts").
     */
    void switchTab(String alias);

    /**
     * Alias of the tab shown now.
     */
    String getCurrentTab();
}
