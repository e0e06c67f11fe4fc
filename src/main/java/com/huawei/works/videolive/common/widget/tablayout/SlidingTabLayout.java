package com.huawei.works.videolive.common.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tabs over a live room's pages, one per page of the pager (its title); the current one in bold, and a dot
 * ("•") on the tab that has news (signIndex, -1 for none).
 */
public class SlidingTabLayout extends LinearLayout {
    private ViewPager viewPager;
    private int signIndex = -1;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTabs();
            }
        });
        refreshTabs();
    }

    public void setSignIndex(int index) {
        signIndex = index;
    }

    public void updateSign() {
        refreshTabs();
    }

    public void refreshTabs() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(i == signIndex ? title + " •" : title);
            tab.setTypeface(null, i == viewPager.getCurrentItem() ? Typeface.BOLD : Typeface.NORMAL);
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            addView(tab);
        }
    }
}
