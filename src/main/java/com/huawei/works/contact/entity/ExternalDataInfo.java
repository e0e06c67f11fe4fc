package com.huawei.works.contact.entity;

import java.util.ArrayList;
import java.util.List;

/** A page of external companies and external contacts. */
public class ExternalDataInfo {
    public int total;
    public int pages;
    public int curPage;
    public List<CompanyEntity> companyEntityList = new ArrayList<>();
    public List<UserInfo> userInfoList = new ArrayList<>();

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }
}
