package com.huawei.search.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.huawei.search.widget.indicator.buildins.commonnavigator.base.CommonNavigatorAdapter;
import com.huawei.search.widget.indicator.buildins.commonnavigator.base.PagerIndicator;
import com.huawei.search.widget.indicator.buildins.commonnavigator.base.PagerTitle;

/**
 * A row of tab titles that scrolls sideways, with the mark of the selected one drawn under them.
 */
public class CommonNavigator extends FrameLayout {
    private final LinearLayout titles;
    private final FrameLayout content;
    private CommonNavigatorAdapter adapter;
    private PagerIndicator indicator;
    private int selected;
    private final View.OnLayoutChangeListener layoutListener =
            (v, l, t, r, b, ol, ot, or, ob) -> onPageSelected(selected);

    public CommonNavigator(Context context) {
        super(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        content.addView(titles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scroll.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) {
            content.removeView((View) indicator);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            content.addView((View) indicator, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titles.removeOnLayoutChangeListener(layoutListener);
        titles.addOnLayoutChangeListener(layoutListener);
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            PagerTitle title = (PagerTitle) titles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (indicator != null && position < count) {
            indicator.onPageSelected(titles.getChildAt(position));
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }
}
