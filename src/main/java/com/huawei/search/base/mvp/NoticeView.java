package com.huawei.search.base.mvp;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.notice.NoticeBean;

import java.util.List;

/**
 * 公告信息显示
 */
public interface NoticeView extends PresenterView<NoticePresenter> {
    /**
     * 展示公告信息
     *
     * @param data 公告列表
     * @param type 公告信息类型
     */
    void showNotices(List<NoticeBean> data, int total, String type);

    /**
     * 展示单点登录过程中的toast提示
     *
     * @param page 登录意图的请求页面字符串
     */
    void showToast(String page);

    /**
     * 隐藏下拉刷新
     */
    void hideLoading();

    /**
     * 显示异常信息
     *
     * @param exception 异常
     */
    void showException(final BaseException exception);

    /**
     * 展示加载完成
     */
    void showLoadComplete();

    /**
     * 展示下拉刷新
     */
    void showLoading();

    /**
     * 展示异常信息
     *
     * @param msg 异常信息
     */
    void showErrorMessage(final String msg);

    /**
     * 显示加载为空
     */
    void showEmpty();
}
