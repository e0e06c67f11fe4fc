package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * The presenter of a live results page (LiveView).
 */
public interface LivePresenter extends BasePresenter {
}
