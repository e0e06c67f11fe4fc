package com.huawei.hwespace.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * The chat's message list: pulled down at its top (by more than a row's height) it asks its listener for older
 * messages, and shows it is loading until told to stop.
 */
public class SoftDownListView extends ListView {
    private static final int PULL_DISTANCE_DP = 48;

    private IXListViewListener listener;

    private boolean refreshing;

    private float downY = -1;

    public SoftDownListView(Context context) {
        super(context);
    }

    public SoftDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        refreshing = true;
    }

    public void stopRefresh() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
            boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
            float pulled = (ev.getY() - downY) / getResources().getDisplayMetrics().density;
            downY = -1;
            if (atTop && pulled > PULL_DISTANCE_DP && !refreshing && listener != null) {
                refreshing = true;
                listener.onLoadMore();
            }
        }
        return super.onTouchEvent(ev);
    }

    /** Told when the list is pulled down for older messages. */
    public interface IXListViewListener {
        void onLoadMore();
    }
}
