package com.huawei.cloudservice.mediaserviceui.conference.bean;

/**
 * A contact as the contacts service gives it: account, Chinese and English names, and the avatar (JSON).
 */
public class W3ContactV3 {
    public String userId;

    public String userNameCn;

    public String userNameEn;

    public String avatar;
}
