/*
 * List adapter for a SoftDownListView that tracks scroll state through its own scroll listener,
 * which forwards every event to the listener the view had before. While idle it calls
 * onLoadForView for each visible data row and stops as soon as scrolling resumes.
 * notifyDataSetChanged always refreshes; if the refresh arrives mid-scroll with an unchanged item
 * count, it also flags a second refresh for the next idle state. setListView must be called first,
 * and until then the list-dependent methods return defaults.
 */
package com.huawei.chat.view.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;
import com.huawei.hwmlogger.HCLog;

abstract public class ScrollLoadAdapter extends SingleItemUpdateAdapter {
    private static final String logTag3 = ScrollLoadAdapter.class.getSimpleName();

    private AbsListView.OnScrollListener userScrollListener;
    private boolean pendingNotify = false;
    private int firstVisibleItem = 0;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    protected SoftDownListView listView;

    private void attachScrollListener() {
        if (listView == null) {
            return;
        }

        // Keeps the view's existing listener so installing ours does not drop its callbacks;
        // calling setListView again wraps the earlier wrapper.
        userScrollListener = listView.getOnScrollListener();
        listView.setOnScrollListener(new ScrollListener());
    }

    private View getVisibleChild(int pos) {
        if (listView == null) {
            return null;
        }
        return listView.getChildAt(pos);
    }

    private int getListChildCount() {
        if (listView == null) {
            return 0;
        }
        return listView.getChildCount();
    }

    private boolean isTopIdleState() {
        // True at the top of the list while the state is touch scroll; notifyDataSetChanged then
        // resets the state to idle.
        return firstVisibleItem == 0 && isFlinging();
    }

    private void loadVisibleViews() {
        if (listView == null) {
            return;
        }
        int seePos = listView.getFirstVisiblePosition();
        int headViewsCount = listView.getHeaderViewsCount();
        int dataNum = getCount();
        for (int i = 0; i < getListChildCount(); i++) {
            View visibleChild = getVisibleChild(i);
            if (visibleChild == null) {
                continue;
            }
            // Adding the child index to the first visible position gives the list position. Header
            // rows are skipped and the rest are shifted down by the header count. Example: first
            // visible 0 with 1 header means child 0 is skipped and child 1 is data row 0.
            int itemPos = seePos + i;
            if (itemPos < headViewsCount) {
                continue;
            }
            if (dataNum <= itemPos) {
                return;
            }
            onLoadForView(visibleChild, itemPos - headViewsCount);
            // Stops as soon as the state is no longer idle after a row is loaded.
            if (!isIdle()) {
                return;
            }
        }
    }

    public boolean isLastItemVisible() {
        if (listView == null) {
            return false;
        }

        int headViewsCount = listView.getHeaderViewsCount();
        int footViewsCount = listView.getFooterViewsCount();
        int lastVisiblePosition = listView.getLastVisiblePosition();

        // Example: 1 header, 1 footer, 12 rows in all and last visible position 10 gives 12 <= 12,
        // so the last item counts as visible.
        return listView.getCount() <= (lastVisiblePosition + headViewsCount + footViewsCount);
    }

    public boolean isFirstItemVisible() {
        if (listView == null) {
            return false;
        }

        return listView.getFirstVisiblePosition() == 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // With no list, or when already idle, the refresh happens now with nothing pending.
        if (listView == null || isIdle()) {
            pendingNotify = false;
        } else {
            ListAdapter adapter = listView.getAdapter();
            if (adapter == null) {
                pendingNotify = false;
                super.notifyDataSetChanged();
                return;
            }

            // When the item count changed, the refresh happens now with no follow-up.
            if (listView.getCount() != adapter.getCount()) {
                pendingNotify = false;
            } else {
                if (isTopIdleState()) {
                    scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                    pendingNotify = false;
                } else {
                    // Mid-scroll with the same count, it refreshes now and once more when
                    // scrolling stops.
                    pendingNotify = true;
                }
            }
        }

        super.notifyDataSetChanged();
    }

    public boolean isIdle() {
        return AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState;
    }

    public boolean isFlinging() {
        return AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState;
    }

    public void onLoadForView(View visibleChild, int position) {
        // The default only logs; subclasses override it to load data for a visible row.
        HCLog.debug(logTag3, " onLoadForView ");
    }

    public void loadIfIdle() {
        if (!isIdle()) {
            return;
        }

        loadVisibleViews();
    }

    public void setListView(SoftDownListView listView) {
        this.listView = listView;
        pendingNotify = false;
        attachScrollListener();
    }

    public void updateItem(int position) {
        updateItemView(listView, position);
    }

    private class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            ScrollLoadAdapter.this.firstVisibleItem = firstVisibleItem;
            if (userScrollListener != null) {
                userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            ScrollLoadAdapter.this.scrollState = scrollState;
            // Loads the visible rows before the outer listener hears of the change.
            loadIfIdle();
            if (userScrollListener != null) {
                userScrollListener.onScrollStateChanged(view, scrollState);
            }
            if (pendingNotify && isIdle()) {
                pendingNotify = false;
                // Calls BaseAdapter's notify directly, so this class's pending check does not run
                // again.
                ScrollLoadAdapter.super.notifyDataSetChanged();
            }
        }
    }
}
