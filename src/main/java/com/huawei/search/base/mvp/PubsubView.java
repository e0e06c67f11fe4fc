package com.huawei.search.base.mvp;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.pubsub.PubsubBean;

/**
 * pubsub显示类
 */
public interface PubsubView extends PresenterView<PubsubPresenter> {

    /**
     * 展示异常信息
     *
     * @param exception 异常信息
     */
    void showException(final BaseException exception);

    /**
     * 隐藏下拉
     */
    void hideLoading();

    /**
     * 展示帖子信息
     *
     * @param pbsBeanBaseWrapper 帖子信息列表
     * @param type 类型
     */
    void showPubsubs(BaseWrapper<PubsubBean> pbsBeanBaseWrapper, String type);

    /**
     * 展示下拉加载
     */
    void showLoading();
}
