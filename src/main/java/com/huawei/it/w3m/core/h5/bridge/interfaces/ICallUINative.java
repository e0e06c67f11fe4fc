package com.huawei.it.w3m.core.h5.bridge.interfaces;

import android.view.View;

import java.util.Map;

/**
 * What a page may ask of the screen that shows it.
 */
public interface ICallUINative {
    void addPathToWhiteList(String path);

    View getMenuButtonView();

    boolean isValidFilePath(String filePath);

    void onBack();

    void onClose();

    void preventScreenshots(boolean forbiddenScreenshots);

    void removeWatermark();

    void setMenuStatus(Map<String, Integer> menuMap);

    void setNavColor(int foregroundColor, int background);

    void setNavTitle(String text);

    void setScreenOrientation(int orientation);

    void setWatermark();

    void showNavBar(boolean isShow);
}
