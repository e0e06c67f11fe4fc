package com.huawei.search.base.mvp;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.know.KnowledgeWrapper;
import com.huawei.search.entity.notice.NoticeBean;

import java.util.List;

/**
 * 知识列表
 */
public interface KnowledgeListView extends PresenterView<KnowledgeListPresenter> {

    /**
     * 展示公告列表
     *
     * @param data 公告列表
     * @param total 总记录数
     * @param tab 关键字
     */
    void showNotices(List<NoticeBean> data, int total, String tab);

    /**
     * 显示知识列表
     *
     * @param wrapper 知识列表包装
     * @param tag 关键字
     */
    void showKnowledges(KnowledgeWrapper wrapper, String tag);

    /**
     * toast显示
     *
     * @param msg toast内容
     */
    void showToast(String msg);

    /**
     * 显示知识列表分页
     *
     * @param wrapper 知识列
     * @param tab 关键字
     */
    void showKnowledgePage(KnowledgeWrapper wrapper, String tab);

    /**
     * 展示异常信息
     *
     * @param exception 异常信息
     */
    void showException(final BaseException exception);

    /**
     * 隐藏下拉刷新
     */
    void showLoadComplete();

    /**
     * 展示错误信息
     *
     * @param msg 错误信息
     */
    void showErrorMessage(final String msg);

    /**
     * 展示list为空
     */
    void showEmpty();

    /**
     * 隐藏下拉刷新
     */
    void hideLoading();

    /**
     * 展示下拉刷新
     */
    void showLoading();
}
