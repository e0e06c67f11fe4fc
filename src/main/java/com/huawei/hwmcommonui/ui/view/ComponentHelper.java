package com.huawei.hwmcommonui.ui.view;

import android.view.View;

/**
 * Tells the page that hosts a component view what to show around it, such as the title.
 */
public class ComponentHelper {
    private final View view;

    public ComponentHelper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public String getTitle() {
        return "";
    }
}
