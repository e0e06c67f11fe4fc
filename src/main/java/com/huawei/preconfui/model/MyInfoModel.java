package com.huawei.preconfui.model;

/**
 * The signed-in user as the booking pages know them: a contact (account, name, department, bound
 * number).
 */
public class MyInfoModel extends CorporateContactInfoModel {
    public MyInfoModel(CorporateContactInfoModel contact) {
        super(contact.getAccount(), contact.getName());
        setDeptName(contact.getDeptName());
        setBindNum(contact.getBindNum());
    }
}
