package com.huawei.search.base;

/**
 * Define the presenter view.
 *
 */
public interface PresenterView<T> {
    /**
     * Receives the presenter that drives this view; T fixes which presenter type is accepted.
     */
    void setPresenter(T presenter);

    /**
     * 查询是否在TabActivity中
     *
     * @return true: 在TabActivity里面
     */
    boolean isInTabActivity();
}
