package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * Presenter of the result tabs.
 */
public interface ResultPresenter extends BasePresenter {
}
