package com.huawei.search.utils;

import com.huawei.it.w3m.widget.we.WeEmptyView;

/**
 * What an empty result list says: no network, or nothing found for the keyword.
 */
public class EmptyStateUtils {
    public static void showNetworkError(WeEmptyView view, int type, String title, String detail) {
        view.showEmpty(type, title, detail);
    }

    /** The title holds the keyword where it has a %s (or is followed by it in quotes). */
    public static void showKeywordEmpty(WeEmptyView view, int type, String keyword, String title, String detail) {
        String text = title.contains("%s") ? String.format(title, keyword) : title + " \u201c" + keyword + "\u201d";
        view.showEmpty(type, text, detail);
    }
}
