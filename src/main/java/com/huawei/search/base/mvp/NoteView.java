package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.note.NoteBean;

/**
 * 备忘录显示类
 */
public interface NoteView extends PresenterView<NotePresenter> {
    /**
     * 展示备忘信息
     *
     * @param noteBeanBaseWrapper 备忘录列表
     * @param key 内容
     */
    void showNotes(BaseWrapper<NoteBean> noteBeanBaseWrapper, String key);

    /**
     * 隐藏下拉刷新变化
     */
    void hideLoading();

    /**
     * 展示下拉刷新变化
     */
    void showLoading();

    /**
     * 展示异常
     *
     * @param errorMsg 异常
     */
    void showErrorMessage(String errorMsg);
}
