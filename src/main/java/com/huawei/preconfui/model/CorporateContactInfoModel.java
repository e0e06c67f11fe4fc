package com.huawei.preconfui.model;

/**
 * A person of the company directory: account, name, department and bound phone number.
 */
public class CorporateContactInfoModel {
    private String account;
    private String name;
    private String deptName;
    private String bindNum;
    private String workid;

    public CorporateContactInfoModel() {
    }

    public CorporateContactInfoModel(String account, String name) {
        this.account = account;
        this.name = name;
    }

    /**
     * The employee number.
     */
    public String getWorkid() {
        return workid;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setBindNum(String bindNum) {
        this.bindNum = bindNum;
    }

    public String getBindNum() {
        return bindNum;
    }
}
