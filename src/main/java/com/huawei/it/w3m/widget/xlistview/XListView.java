package com.huawei.it.w3m.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for a refresh when pulled down at its top and for more items when scrolled to its end; each
 * request shows until stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {
    /**
     * What the list asks its owner for.
     */
    public interface OnXListListener {
        void onRefresh();

        void onLoadMore();
    }

    private OnXListListener listener;

    private boolean pullRefreshEnable = true;

    private boolean pullLoadEnable;

    private boolean refreshing;

    private boolean loading;

    private OnScrollListener userScrollListener;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    public void setXListViewListener(OnXListListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public boolean isPullRefreshing() {
        return refreshing;
    }

    public boolean isPullLoading() {
        return loading;
    }

    /**
     * The user pulled the list down at its top.
     */
    public void refresh() {
        if (pullRefreshEnable && !refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh();
        }
    }

    private void loadMore() {
        if (pullLoadEnable && !loading && !refreshing && listener != null) {
            loading = true;
            listener.onLoadMore();
        }
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loading = false;
    }
}
