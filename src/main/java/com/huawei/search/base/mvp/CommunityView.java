package com.huawei.search.base.mvp;

import com.huawei.search.base.PresenterView;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.community.CommunityBean;

/**
 * 社区显示类
 */
public interface CommunityView extends PresenterView<CommunityPresenter> {
    /**
     * 加载更多社区信息
     */
    void showMore();

    /**
     * 刷新变化
     */
    void setRefreshing(boolean enable);

    /**
     * 添加社区信息
     *
     * @param communityBeanBaseWrapper 社区信息列表
     * @param key 内容
     */
    void showCommunities(BaseWrapper<CommunityBean> communityBeanBaseWrapper, String key);
}
