package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.home.HistoryBean;
import com.huawei.search.entity.home.HomeCategory;
import com.huawei.search.entity.home.HomeItem;

import java.util.List;

/**
 * 历史展示类
 */
public interface HistoryView extends PresenterView<HistoryPresenter> {

    /**
     * 展示首页信息
     *
     * @param items 首页内容
     */
    void showHomeItems(List<HomeItem> items);

    /**
     * 展示用户分类
     *
     * @param categories 用户分类
     */
    void showHomeCategories(List<HomeCategory> categories);

    /**
     * 显示历史信息
     *
     * @param histories 历史列表
     */
    void showHistories(List<HistoryBean> histories);

    /**
     * 显示或隐藏反馈入口
     *
     * @param visible 是否显示
     */
    void setFeedbackVisible(boolean visible);
}
