package com.huawei.search.widget.indicator.buildins.commonnavigator.base;

import android.content.Context;

/**
 * What the navigator shows: how many tabs, a title view each, and the mark of the selected one.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract PagerTitle getTitleView(Context context, int index);

    public abstract PagerIndicator getIndicator(Context context);
}
