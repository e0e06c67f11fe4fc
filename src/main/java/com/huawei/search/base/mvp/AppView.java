package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.app.AppBean;

import java.util.List;

/**
 * 应用显示类
 */
public interface AppView extends PresenterView<AppPresenter> {

    /**
     * 展示更多应用
     */
    void showMore();

    /**
     * 展示应用信息列表
     *
     * @param appList 应用信息列表
     */
    void showApps(List<AppBean> appList);

    /**
     * 设置刷新变化
     *
     * @param enable 是否刷新
     */
    void setRefreshing(boolean enable);

    /**
     * 更新应用信息列表
     *
     * @param appBeanBaseWrapper 应用列表
     * @param key 内容
     */
    void showAppResult(BaseWrapper<AppBean> appBeanBaseWrapper, String key);
}
