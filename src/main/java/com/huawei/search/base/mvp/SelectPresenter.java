package com.huawei.search.base.mvp;

import com.huawei.search.base.BasePresenter;
import com.huawei.search.entity.select.SelectBean;
import com.huawei.search.entity.select.SelectData;
import com.huawei.search.http.RequestParams;

/**
 * 维表筛选
 */
public interface SelectPresenter extends BasePresenter {

    /**
     * 设置请求参数
     *
     * @param requestParams 请求参数
     */
    void setRequestParams(RequestParams requestParams);

    /**
     * 获取已选择维表个数
     *
     * @return 维表个数
     */
    int getSelectCount();

    /**
     * 加载维表相关数据
     *
     * @param tab 请求标题
     * @param params 请求参数
     */
    void loadSelects(String tab, RequestParams params);

    /**
     * 更新维表信息
     *
     * @param select 维表bean
     * @param selected 是否筛选
     */
    void updateSelect(SelectBean select, boolean selected);

    /**
     * 请求数据转成本地受参数
     *
     * @param data 筛选数据
     * @return 维表bean
     */
    SelectBean toSelectBean(SelectData data);
}
