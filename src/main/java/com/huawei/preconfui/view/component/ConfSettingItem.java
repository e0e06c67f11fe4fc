package com.huawei.preconfui.view.component;

/**
 * A setting row of the booking page.
 */
public final class ConfSettingItem {
    private ConfSettingItem() {
    }

    /**
     * Its calls to the presenter (declared with the booking page's, ConfBook.Listener).
     */
    public interface Listener {
    }
}
