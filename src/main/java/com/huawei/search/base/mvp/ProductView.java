package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.product.ProductBean;

/**
 * 产品信息显示
 */
public interface ProductView extends PresenterView<ProductPresenter> {
    /**
     * 展示产品信息
     *
     * @param productBeanBaseWrapper 产品信息列表
     * @param key 内容
     */
    void showProducts(BaseWrapper<ProductBean> productBeanBaseWrapper, String key);

    /**
     * 展示异常信息
     *
     * @param errorMsg 异常信息
     */
    void showErrorMessage(String errorMsg);

    /**
     * 隐藏下拉刷新变化
     */
    void hideLoading();

    /**
     * 显示下拉刷新变化
     */
    void showLoading();
}
