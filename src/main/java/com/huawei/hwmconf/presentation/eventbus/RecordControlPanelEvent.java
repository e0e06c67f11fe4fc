/*
 * Carries a single show-or-hide flag that is fixed when the object is built.
 */
package com.huawei.hwmconf.presentation.eventbus;

public class RecordControlPanelEvent {

    private boolean isShow;

    public RecordControlPanelEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
