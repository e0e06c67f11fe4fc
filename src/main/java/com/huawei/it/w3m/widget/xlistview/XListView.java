package com.huawei.it.w3m.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that refreshes when pulled past its top and loads more when scrolled to its end, each only when enabled;
 * stopRefresh and stopLoadMore end the request in progress, as does setting whether more may load (its owner does
 * so once a page has come).
 */
public class XListView extends ListView {
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private OnXListListener listener;
    private OnScrollListener ownerScrollListener;
    private XListViewFooter footer;

    /**
     * Told of the list's scrolling, as an OnScrollListener, and while it is pulled (onXScrolling).
     */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    /**
     * What the list asks its owner for: fresh content, or the next page.
     */
    public interface OnXListListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The same listener under the name the contacts screens use.
     */
    public interface IXListViewListener extends OnXListListener {
    }

    /**
     * The same listener under the name the picker screens use.
     */
    public interface XListViewListener extends OnXListListener {
    }

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (ownerScrollListener != null) {
                    ownerScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                if (ownerScrollListener != null) {
                    ownerScrollListener.onScroll(view, first, visible, total);
                }
                if (pullLoadEnable && !loadingMore && total > 0 && first + visible >= total && listener != null) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int rangeX, int rangeY,
            int maxX, int maxY, boolean isTouchEvent) {
        if (isTouchEvent && ownerScrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) ownerScrollListener).onXScrolling(this);
        }
        if (deltaY < 0 && isTouchEvent && pullRefreshEnable && !refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh();
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, rangeX, rangeY, maxX, maxY, isTouchEvent);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        loadingMore = false;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public void setRefreshListenser(OnXListListener listener) {
        this.listener = listener;
    }

    public void setXListViewListener(OnXListListener listener) {
        setRefreshListenser(listener);
    }

    public boolean isPullRefreshing() {
        return refreshing;
    }

    public boolean isPullLoading() {
        return loadingMore;
    }

    /**
     * The owner's scroll listener runs beside the list's own, which asks for more at the end.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        ownerScrollListener = listener;
    }

    /** The footer that tells the user more can be loaded. */
    public XListViewFooter getViewFooter() {
        if (footer == null) {
            footer = new XListViewFooter(getContext());
        }
        return footer;
    }
}
