/*
 * Callbacks that ExternalTenantFragment implements for its presenter: delivering company pages,
 * replacing one company, toggling load-more and the loading indicator, and supplying the Activity.
 */
package com.huawei.works.contact.ui.external;

import android.app.Activity;

import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.ExternalDataInfo;

import java.util.List;

interface ExternalTenantView {
    void loadData(ExternalDataInfo externalDataInfo);

    Activity getContext();

    void notifyData(List<CompanyEntity> companyList);

    void setLoadModel(boolean isLoading);

    void showLoadingView(boolean isShow);

    void updateView(int position, CompanyEntity companyEntity);
}
