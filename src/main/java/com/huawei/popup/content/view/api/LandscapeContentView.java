package com.huawei.popup.content.view.api;

/**
 * The content of a popup panel that lays itself out for portrait or landscape, at a height it gives.
 */
public interface LandscapeContentView {
    int getContentHeight();

    void setLandscape(boolean isLandscape);
}
