package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.fav.FavBean;

/**
 * 收藏信息展示类
 */
public interface FavView extends PresenterView<FavPresenter> {
    /**
     * 展示收藏信息
     *
     * @param favWrapper 收藏信息列表
     * @param key 内容
     */
    void showFavs(BaseWrapper<FavBean> favWrapper, String key);

    /**
     * 隐藏下拉刷新
     */
    void hideLoading();

    /**
     * 展示错误信息
     *
     * @param errorMsg 错误信息
     */
    void showErrorMessage(String errorMsg);

    /**
     * 展示下拉刷新变化
     */
    void showLoading();
}
