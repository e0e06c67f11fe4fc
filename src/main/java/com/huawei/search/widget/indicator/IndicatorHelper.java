package com.huawei.search.widget.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps an indicator on the page its pager shows.
 */
public class IndicatorHelper {
    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
    }
}
