package com.huawei.it.hwbox.ui.widget.custom;

import android.view.View;

/**
 * What a cloud drive page shows in its title area; the page's base fragment puts it in place (setTitleBar).
 */
public class HWBoxTitleBar {
    private View customView;

    /** A view that takes the whole title area, such as a search bar. */
    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public View getCustomView() {
        return customView;
    }
}
