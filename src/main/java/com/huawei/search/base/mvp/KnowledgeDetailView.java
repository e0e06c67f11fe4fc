package com.huawei.search.base.mvp;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.know.KnowledgeWrapper;

/**
 * 知识详情展示类
 */
public interface KnowledgeDetailView extends PresenterView<KnowledgeDetailPresenter> {

    /**
     * 展示知识列表
     *
     * @param wrapper 列表包装器
     * @param tab tab
     */
    void showKnowledge(KnowledgeWrapper wrapper, String tab);

    /**
     * 展示知识详情
     *
     * @param fileId 文件标识符
     * @param fileName: 知识名称
     */
    void showDetailInfo(String fileId, String fileName);

    /**
     * 展示异常信息
     *
     * @param exception 异常信息
     */
    void showException(final BaseException exception, String key);

    /**
     * 隐藏下拉刷新
     */
    void showLoadComplete();

    /**
     * 隐藏下拉刷新
     */
    void hideLoading();

    /**
     * 展示知识详情
     *
     * @param wrapper 列表包装器
     * @param name 名称
     * @param tab 关键字
     */
    void showKnowledgeDetail(KnowledgeWrapper wrapper, String name, String tab);

    /**
     * 展示关注、想看
     *
     * @param status 状态
     * @param fileId 知识标识
     */
    void showStatus(String status, String fileId);

    /**
     * 展示list为空
     */
    void showEmpty();

    /**
     * 展示下拉刷新
     */
    void showLoading();
}
