package com.huawei.works.contact.presenter.ipresenter;

import com.huawei.works.contact.entity.CompanyEntity;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

/**
 * The outside contacts page as OutContactTabPresenter fills it: the companies the user has outside contacts in,
 * with the stored outside contacts.
 */
public interface IOutContactTabFragmentPresenter {
    /** No company list (offline). */
    void clearCompanies();

    /** The companies (null while none came yet) and the stored outside contacts. */
    void showCompaniesAndUsers(List<CompanyEntity> companies, List<UserInfo> users);
}
