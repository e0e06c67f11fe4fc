package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * A contact's avatar as the contact record keeps it (JSON): the address of the picture in the cloud.
 */
public class Avatar {
    private String customCloud;

    public String getCustomCloud() {
        return customCloud;
    }
}
