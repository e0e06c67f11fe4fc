/*
 * BaseAdapter that redraws one row in a ListView by calling getView on that row's existing child
 * view, without a full notifyDataSetChanged. The updater set in the constructor does the work.
 */
package com.huawei.chat.view.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.huawei.hwmlogger.HCLog;

abstract public class SingleItemUpdateAdapter extends BaseAdapter {
    private static final String logTag = SingleItemUpdateAdapter.class.getSimpleName();

    private ItemUpdater updater;
    private ItemUpdater currentUpdater;

    private static ItemUpdater noOpUpdater = new NoOpItemUpdater();

    public SingleItemUpdateAdapter() {
        updater = new ListViewUpdater(this);
        currentUpdater = updater;
    }

    static String getTag() {
        return logTag;
    }

    public void updateItemView(ListView lv, int itemPos) {
        currentUpdater.updateSingle(lv, itemPos);
    }

    private interface ItemUpdater {
        void updateSingle(ListView lv, int itemPos);
    }

    private static class ListViewUpdater implements ItemUpdater {

        private BaseAdapter adapter;

        public ListViewUpdater(BaseAdapter adapter) {
            this.adapter = adapter;
        }


        @Override
        public void updateSingle(ListView lv, int itemPos) {
            if (lv == null) {
                HCLog.error(SingleItemUpdateAdapter.getTag(), " no available ListView ");
                return;
            }

            // Negative positions are logged and ignored.
            if (-1 >= itemPos) {
                HCLog.error(SingleItemUpdateAdapter.getTag(), " no item ");
                return;

            }
            // Converts the visible range to data positions by removing header rows. Items outside
            // this range have no view and are skipped.
            int pos = lv.getFirstVisiblePosition() - lv.getHeaderViewsCount();
            int endPos = lv.getLastVisiblePosition() - lv.getHeaderViewsCount();
            if ((itemPos < pos) || (itemPos > endPos)) {
                HCLog.info(SingleItemUpdateAdapter.getTag(), " not visible ");
                return;
            }

            // Example: first visible 3 with 1 header gives pos 2, so item 5 maps to child 3. An
            // index past the last child is clamped to the last child.
            int childIndex = itemPos - pos;
            int listChildCount = lv.getChildCount();
            if (listChildCount <= childIndex) {
                childIndex = listChildCount - 1;
            }

            View viewOfItem = lv.getChildAt(childIndex);
            if (viewOfItem != null) {
                // The returned view is not used, so the row changes only if getView fills the
                // passed view in place.
                adapter.getView(itemPos, viewOfItem, lv);
            }
        }
    }

    private static class NoOpItemUpdater implements ItemUpdater {

        @Override
        public void updateSingle(ListView lv, int itemPos) {
            return;
        }
    }

}
