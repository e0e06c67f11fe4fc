/*
 * Reports company loading back to a caller: a plain loaded list, a page of candidates with its
 * pageInfo JSON, the number of selected companies with the one just selected, and loading turned
 * on or off.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.entity.CompanyEntity;

import java.util.List;

import org.json.JSONObject;

public interface CompanyListCallback {
    /**
     * 下载集合
     *
     * @param result 集合
     */
    void onCompaniesLoaded(List<CompanyEntity> result);

    /**
     * 选中的公司数量
     *
     * @param num     选中的数量
     * @param company 选中公司
     */
    void onCompanySelected(int num, CompanyEntity company);

    /**
     * 公司下载
     *
     * @param candidates 公司集合
     * @param pageInfo   分页信息
     */
    void onCompaniesResult(List<CompanyEntity> candidates, JSONObject pageInfo);

    /**
     * 加载动画
     *
     * @param b 是否加载
     */
    void setLoading(boolean b);
}
