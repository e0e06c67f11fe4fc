package com.huawei.preconfui.view.component;

/**
 * The advanced settings of a meeting being booked.
 */
public final class ConfAdvancedSetting {
    private ConfAdvancedSetting() {
    }

    /**
     * Its calls to the presenter (declared with the booking page's, ConfBook.Listener).
     */
    public interface Listener {
    }

    /**
     * Its calls to the edit presenter (declared with the edit page's, ConfEdit.OnEditListener).
     */
    public interface OnAdvancedSettingListener {
    }
}
