package com.huawei.hwmconf.presentation.dependency.menu.v2.type;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;

/**
 * A setting item that opens another page, given by its route.
 */
public class RouterMenu implements IConfMenu {
    private final int id;
    private final int textRes;
    private final String route;

    public RouterMenu(int id, int textRes, String route) {
        this.id = id;
        this.textRes = textRes;
        this.route = route;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getTextRes() {
        return textRes;
    }

    public String getRoute() {
        return route;
    }
}
