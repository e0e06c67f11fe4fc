package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The meeting screen's pager of video pages.
 */
public class ZoomViewPager extends ViewPager {
    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
