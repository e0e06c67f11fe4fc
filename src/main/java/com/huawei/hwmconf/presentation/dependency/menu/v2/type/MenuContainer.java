package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

import java.util.List;

/**
 * A titled group of setting items.
 */
public class MenuContainer implements IConfMenu {
    private final int id;
    private final int textRes;
    private final List<IConfMenu> childMenus;

    public MenuContainer(int id, int textRes, List<IConfMenu> childMenus) {
        this.id = id;
        this.textRes = textRes;
        this.childMenus = childMenus;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getTextRes() {
        return textRes;
    }

    public List<IConfMenu> getChildMenus() {
        return childMenus;
    }
}
