package com.huawei.hwmbiz.contact.cache.model;

/**
 * A person of the enterprise directory.
 */
public class CorporateContactInfoModel {
    private String contactId;

    private String account;

    private String name;

    private String email;

    private String mobile;

    private String bindNum;

    private String thirdAccountId;

    private boolean isCollected;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBindNum() {
        return bindNum;
    }

    public void setBindNum(String bindNum) {
        this.bindNum = bindNum;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public void setThirdAccountId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }
}
