package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;

/**
 * The presenter of a organization results page (OrganizationView).
 */
public interface OrganizationPresenter extends BasePresenter {
}
