package com.huawei.search.widget.indicator.buildins.commonnavigator.base;

import android.view.View;

/**
 * The mark of the selected tab: told which title view it now marks.
 */
public interface PagerIndicator {
    void onPageSelected(View title);
}
