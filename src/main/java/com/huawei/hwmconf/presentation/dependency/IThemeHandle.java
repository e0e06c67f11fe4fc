package com.huawei.hwmconf.presentation.dependency;

/**
 * Applies the host app's font to texts.
 */
public interface IThemeHandle {
    void setThemeFont(android.widget.TextView textView);
}
