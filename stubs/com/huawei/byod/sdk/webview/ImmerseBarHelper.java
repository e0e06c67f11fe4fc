// Stand-in for the BYOD SDK's status-bar helper: keeps the colour the SDK's screens are to use.
package com.huawei.byod.sdk.webview;

public class ImmerseBarHelper {
    private static final ImmerseBarHelper INSTANCE = new ImmerseBarHelper();
    private boolean immerse;
    private String color;

    public static ImmerseBarHelper getInstance() {
        return INSTANCE;
    }

    public void setStatusBarColor(boolean immerse, String color) {
        this.immerse = immerse;
        this.color = color;
    }

    public String getStatusBarColor() {
        return color;
    }
}
