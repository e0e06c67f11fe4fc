package com.huawei.it.w3m.core.h5.model;

/**
 * The settings a WeCode app ships in its package (config.json): how its navigation bar looks.
 */
public class H5Config {
    public NavigationBar navigationBar;

    /**
     * "navigationBar": {"navigationStyle": "default" or "custom", "textStyle": "black" or "white"}.
     */
    public static class NavigationBar {
        public String navigationStyle;
        public String textStyle;
    }
}
