package com.huawei.works.contact.util;

import android.widget.ListView;

/**
 * Questions about a list view's rows.
 */
public final class ListViewUtils {
    private ListViewUtils() {
    }

    /** Whether the list shows rows of its own beyond its headers and footers. */
    public static boolean hasData(ListView listView) {
        return listView != null && listView.getAdapter() != null
            && listView.getAdapter().getCount() > listView.getHeaderViewsCount() + listView.getFooterViewsCount();
    }
}
