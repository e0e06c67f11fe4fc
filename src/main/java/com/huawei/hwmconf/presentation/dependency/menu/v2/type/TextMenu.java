package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

/**
 * A setting item showing its current value as text on the right.
 */
public class TextMenu implements IConfMenu {
    private final int id;
    private final int textRes;
    private final int rightTextRes;

    public TextMenu(int id, int textRes, int rightTextRes) {
        this.id = id;
        this.textRes = textRes;
        this.rightTextRes = rightTextRes;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getTextRes() {
        return textRes;
    }

    public int getRightTextRes() {
        return rightTextRes;
    }
}
