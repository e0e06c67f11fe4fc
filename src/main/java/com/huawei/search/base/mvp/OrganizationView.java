package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.organization.OrganizationBean;

/**
 * 组织信息展示类
 */
public interface OrganizationView extends PresenterView<OrganizationPresenter> {
    /**
     * 展示组织结构信息
     *
     * @param orgBeanBaseWrapper 组织结构信息列表
     * @param key 内容
     */
    void showOrganizations(BaseWrapper<OrganizationBean> orgBeanBaseWrapper, String key);

    /**
     * 隐藏下拉刷新
     */
    void hideLoading();

    /**
     * 显示异常信息
     *
     * @param errorMsg 异常信息
     */
    void showErrorMessage(String errorMsg);

    /**
     * 展示下拉刷新变化
     */
    void showLoading();
}
