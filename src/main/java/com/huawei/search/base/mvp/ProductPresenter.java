package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * The presenter of a product results page (ProductView).
 */
public interface ProductPresenter extends BasePresenter {
}
