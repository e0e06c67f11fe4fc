package com.huawei.hwmclink.webview.model;

/**
 * Stand-in for the hybrid H5 container's page settings (the container is the maker's, not served): the page's
 * URL and how the container shows it.
 */
public class GHConfigModel {
    public final String url;

    public boolean showTitle = true;

    public boolean immersionBar;

    public boolean landscapeOnPad;

    public boolean keepScreenOn;

    public GHConfigModel(String url) {
        this.url = url;
    }
}
