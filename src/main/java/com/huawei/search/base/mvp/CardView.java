package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.all.CardBean;

import java.util.List;

/**
 * 卡片显示类
 */
public interface CardView extends PresenterView<CardPresenter> {

    /**
     * 卡片信息列表展示
     *
     * @param cardBeans 卡片信息列表
     */
    void showCards(List<CardBean> cardBeans);

    /**
     * 刷新变化
     *
     * @param enable 是否刷新
     */
    void setRefreshing(boolean enable);
}
