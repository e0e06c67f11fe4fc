package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.live.LiveBean;

/**
 * 直播信息展示类
 */
public interface LiveView extends PresenterView<LivePresenter> {
    /**
     * 展示直播信息
     *
     * @param liveBeanBaseWrapper 直播信息
     * @param key 搜索关键字
     */
    void showLives(BaseWrapper<LiveBean> liveBeanBaseWrapper, String key);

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
     * 展示下拉刷新变化
     */
    void showLoading();
}
