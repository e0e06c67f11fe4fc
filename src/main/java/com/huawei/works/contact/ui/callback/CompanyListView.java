package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

/**
 * 公司列表
 *
 */
public interface CompanyListView {
    /**
     * 显示公司列表及人员信息
     *
     * @param companyList 公司列表
     * @param userList    人员信息
     */
    void showCompaniesAndUsers(List<CompanyEntity> companyList, List<UserInfo> userList);

    /**
     * clear company list
     */
    void clearCompanies();
}
