package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * Loads what the search home shows: the categories, the hot card and the search history; each result goes to the
 * HistoryView's show method.
 */
public interface HistoryPresenter extends BasePresenter {
    void loadCategories();

    void loadHomeItems();

    void loadHistories();
}
