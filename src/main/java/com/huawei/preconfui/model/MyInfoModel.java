package com.huawei.preconfui.model;

/**
 * The signed-in user as the sign-in page shows it.
 */
public class MyInfoModel {
    private final String account;
    private final String name;
    private final String deptName;

    public MyInfoModel(CorporateContactInfoModel contact) {
        this.account = contact.getAccount();
        this.name = contact.getName();
        this.deptName = contact.getDeptName();
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getDeptName() {
        return deptName;
    }
}
