package com.huawei.welink.calendar.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.it.w3m.widget.xlistview.XListView;

/**
 * 日历中可下拉刷新、上拉加载的列表
 */
public class PullRefreshListView extends XListView {
    public PullRefreshListView(Context context) {
        super(context);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
