package com.huawei.works.contact.ui.external;

import android.view.View;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.ExternalDataInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.task.ExtTenantUserListRequest;
import com.huawei.works.contact.task.ExternalTenantRequest;
import com.huawei.works.contact.ui.selector.SelectPresenter;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.ui.selector.organization.SelectorActivityManager;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The trusted companies' page of the older picker: pages of companies from the server; a company picked selects all its
 * people, picked again drops them; confirm hands the selection to the picker and closes it.
 */
public class ExternalTenantPresenter {
    private final ExternalTenantView view;
    /** The people selected with each company picked, by tenant id. */
    private final Map<String, List<UserInfo>> pickedCompanies = new LinkedHashMap<>();
    private ExternalDataInfo dataInfo;

    public ExternalTenantPresenter(ExternalTenantView view) {
        this.view = view;
    }

    public void setDataInfo(ExternalDataInfo dataInfo) {
        this.dataInfo = dataInfo;
    }

    public void requestData(int page) {
        view.showLoadingView(true);
        CoreAdapter.wePlatformAPI().execute(() -> {
            ExternalDataInfo info = (ExternalDataInfo) new ExternalTenantRequest(page).execute();
            view.showLoadingView(false);
            if (info != null) {
                view.setLoadModel(info.curPage < info.pages);
                view.loadData(info);
            }
        });
    }

    /** Marks the companies whose people are all still selected. */
    public void updateSelectState(List<CompanyEntity> companies) {
        for (CompanyEntity company : companies) {
            List<UserInfo> people = pickedCompanies.get(company.tenantId);
            company.isSelected = people != null && !people.isEmpty();
            for (UserInfo user : people == null ? new ArrayList<UserInfo>() : people) {
                company.isSelected &= OrganizationSelector.getInstance().getSelectedMap().containsKey(user.getPrimaryKey());
            }
        }
    }

    public void refreshSelectState(List<CompanyEntity> companies) {
        updateSelectState(companies);
        view.notifyData(companies);
    }

    public void selectCompany(int position, CompanyEntity company, View loadingView) {
        view.showLoadingView(true);
        CoreAdapter.wePlatformAPI().execute(() -> {
            OrganizationSelector selector = OrganizationSelector.getInstance();
            if (company.isSelected) {
                for (UserInfo user : pickedCompanies.remove(company.tenantId)) {
                    selector.removeSelectedKey(user.getPrimaryKey());
                    selector.removeSelectedUser(user);
                }
                company.isSelected = false;
            } else {
                List<UserInfo> people = companyPeople(company.tenantId);
                for (UserInfo user : people) {
                    selector.addSelectedKey(user.getPrimaryKey());
                    selector.addSelectedUser(user);
                }
                pickedCompanies.put(company.tenantId, people);
                company.isSelected = !people.isEmpty();
            }
            view.showLoadingView(false);
            view.updateView(position, company);
        });
    }

    /** Hands the people selected to the picker and closes it. */
    public void confirmSelection(View loadingView, View bottomView) {
        List<SelectPresenter.SelectContact> result = new ArrayList<>();
        for (UserInfo user : OrganizationSelector.getInstance().getSelectedMap().values()) {
            if (user != null) {
                result.add(new SelectPresenter.SelectContact(user));
            }
        }
        SelectorActivityManager.getInstance().complete(result);
        SelectorActivityManager.getInstance().finishConfirm();
    }

    /** All people of a company, page by page until the server's total is reached or a page brings none. */
    public static List<UserInfo> companyPeople(String tenantId) {
        List<String> accounts = new ArrayList<>();
        String iterator = "0";
        SelectorDefaultData page;
        do {
            page = (SelectorDefaultData) new ExtTenantUserListRequest(tenantId, iterator).execute();
            if (page == null || page.getAccountList().isEmpty()) {
                break;
            }
            accounts.addAll(page.getAccountList());
            iterator = page.iterator;
        } while (accounts.size() < page.total);
        return UserAccountUtil.getUserInfoList(ContactsModule.getInstance().getAlias(), accounts, 0, 0, true);
    }
}
