package com.huawei.works.contact.entity;

import java.util.List;

/** Whether a contact can be called through the phone maker's call service, and on which of their numbers. */
public class CaasKitCallEntity {
    public String contactsId;
    public List<String> supportPhones;
    public boolean isSupported;

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public void setSupportPhones(List<String> supportPhones) {
        this.supportPhones = supportPhones;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }
}
