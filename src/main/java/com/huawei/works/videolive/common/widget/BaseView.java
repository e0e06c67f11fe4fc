package com.huawei.works.videolive.common.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A page of a live room's tabs: it builds its views in init and names its tab (getTitle).
 */
public class BaseView extends FrameLayout {
    public BaseView(Context context) {
        super(context);
    }

    /** The page's tab title. */
    public String getTitle() {
        return "";
    }

    /** Builds the page's views. */
    public void init(Context context) {
    }
}
