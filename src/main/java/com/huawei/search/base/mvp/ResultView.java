package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;

/**
 * The result tabs: a keyword searched in the current tab.
 */
public interface ResultView extends PresenterView<ResultPresenter> {
    void searchByKeyword(String keyword);

    void onQuerySubmitted(String query);
}
