package com.huawei.works.wirelessdisplay.event;

/**
 * Page state posted by ManagerService to the view models (see MainViewModel.uiUpdate).
 */
public class UIUpdateEvent {
    private final int type;

    public UIUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
