package com.huawei.it.w3m.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A list that reloads when pulled down at its top (and, if enabled, loads more when pulled up at its
 * end); the listener is told, and the screen calls stopRefresh / stopLoadMore when it is done.
 */
public class XListView extends ListView {
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            float dy = ev.getY() - downY;
            downY = -1;
            float slop = 60 * getResources().getDisplayMetrics().density;
            if (dy > slop && getFirstVisiblePosition() == 0) {
                pullRefresh();
            } else if (-dy > slop && getLastVisiblePosition() == getCount() - 1) {
                pullLoadMore();
            }
        }
        return super.onTouchEvent(ev);
    }

    /** What a pull down at the top does: starts a refresh unless one runs or refresh is off. */
    public void pullRefresh() {
        if (pullRefreshEnable && !refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh();
        }
    }

    /** What a pull up at the end does: asks for more unless a load runs or loading more is off. */
    public void pullLoadMore() {
        if (pullLoadEnable && !loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }
}
