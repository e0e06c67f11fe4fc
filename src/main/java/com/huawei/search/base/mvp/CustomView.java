package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.custom.CustomWrapper;

/**
 * 自定义显示信息
 */
public interface CustomView extends PresenterView<CustomPresenter> {
    /**
     * 展示自定义信息
     *
     * @param customWrapper 显示列表
     * @param key 内容
     */
    void showCustoms(CustomWrapper customWrapper, String key);

    /**
     * 显示有错误
     *
     * @param message 错误信息
     */
    void showErrorMessage(String message);

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 显示下啦刷新加载
     */
    void showLoading();
}
