package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.select.SelectBean;

import java.util.List;

/**
 * 维表显示类
 */
public interface SelectView extends PresenterView<SelectPresenter> {

    /**
     * 通过请求展示列表
     *
     * @param tab 请求关键字
     * @param data 信息列表
     */
    void showSelectList(String tab, List<SelectBean> data);

    /**
     * 是否更多
     *
     * @param enable 是否有更多信息
     */
    void setLoadMoreEnabled(boolean enable);

    /**
     * 信息刷新变化
     *
     * @param enable 是否更新
     */
    void setRefreshing(boolean enable);

    /**
     * 显示分页内容列表
     *
     * @param tab 请求关键字
     * @param key 内容
     * @param page 请求页码
     * @param data 维表列表
     */
    void showSelectPage(String tab, String key, int page, List<SelectBean> data);

    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    void showErrorMessage(String msg);

    /**
     * 展示信息
     *
     * @param tab 请求关键字
     * @param total 更新总记录数
     * @param selects list
     * @param isLoadMore 是否加载更多
     */
    void showSelects(String tab, int total, List<SelectBean> selects, boolean isLoadMore);
}
