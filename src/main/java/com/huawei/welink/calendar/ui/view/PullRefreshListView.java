package com.huawei.welink.calendar.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.huawei.it.w3m.widget.xlistview.XListView;

/**
 * 日历中可下拉刷新、上拉加载的列表：顶部为下拉刷新头、底部为加载更多尾，各占一个位置(点击位置 0 与 最后一项不是数据)
 */
public class PullRefreshListView extends XListView {
    public PullRefreshListView(Context context) {
        this(context, null);
    }

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(indicator(context), null, false);
        addFooterView(indicator(context), null, false);
    }

    private static View indicator(Context context) {
        View view = new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        return view;
    }
}
