package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * The person a one-to-one call is placed to: his contacts id and name.
 */
public class CalleeInfo {
    private String contactsId;

    private String name;

    public String getContactsId() {
        return contactsId;
    }

    public String getName() {
        return name;
    }
}
