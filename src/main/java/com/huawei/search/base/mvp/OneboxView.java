package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.onebox.OneboxWrapper;

/**
 * 快讯展示类
 */
public interface OneboxView extends PresenterView<OneboxPresenter> {

    /**
     * 展示快讯信息列表
     *
     * @param obbWrapper 快讯信息展示列表
     * @param key key 内容
     */
    void showOneboxes(OneboxWrapper obbWrapper, String key);

    /**
     * 展示下拉刷新变化
     */
    void showLoading();
}
