/*
 * Drives a company picker view. Raw JSON arrives through onCompanyData, and the list is shown with
 * showCompanies and replaced with updateCompanies. Clicks arrive two ways with different argument
 * orders: onCompanyClick takes the row view and then the position, while onCompanyItemClick takes
 * the position, the CompanyEntity and then the view. showBottomSelector pairs a clicked view with
 * a SelectorBottomView.
 */
package com.huawei.works.contact.ui.callback;

import android.view.View;

import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.widget.SelectorBottomView;

import java.util.List;

import org.json.JSONObject;

public interface CompanySelectorView {

    /**
     * Received data
     */
    void onCompanyData(JSONObject jsonObject);

    /**
     * 公司点击回调
     *
     * @param item     公司条目
     * @param position 位置
     */
    void onCompanyClick(View item, int position);

    /**
     * Display company list
     */
    void showCompanies(List<CompanyEntity> companyList);

    /**
     * Click Callback
     *
     * @param position 位置
     * @param item     公司条目
     * @param view     view
     */
    void onCompanyItemClick(int position, CompanyEntity item, View view);

    /**
     * 弹出框点击回调
     *
     * @param item     对应view
     * @param selector 底部弹窗
     */
    void showBottomSelector(View item, SelectorBottomView selector);

    /**
     * 更新公司列表
     *
     * @param targetList 集合
     */
    void updateCompanies(List<CompanyEntity> targetList);
}
