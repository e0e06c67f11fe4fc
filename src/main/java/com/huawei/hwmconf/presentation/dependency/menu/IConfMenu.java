package com.huawei.hwmconf.presentation.dependency.menu;

/**
 * An item of a meeting menu (toolbar, more, participant, leave or settings menu): id, texts and icon
 * resources; 0 where an item has none.
 */
public interface IConfMenu {
    default int getId() {
        return 0;
    }

    default int getTextRes() {
        return 0;
    }

    default int getImage() {
        return 0;
    }

    default int getCheckedText() {
        return 0;
    }

    default int getUnCheckedText() {
        return 0;
    }
}
