package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

/**
 * A setting item with an on/off switch and its initial state.
 */
public class SwitchMenu implements IConfMenu {
    private final int id;
    private final int textRes;
    private final boolean checked;

    public SwitchMenu(int id, int textRes, boolean checked) {
        this.id = id;
        this.textRes = textRes;
        this.checked = checked;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getTextRes() {
        return textRes;
    }

    public boolean isChecked() {
        return checked;
    }
}
