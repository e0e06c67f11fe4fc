package com.huawei.works.contact.entity;

/** A business card as the cloud card service takes it. */
public class CCEntity {
    public String uuid;
    public String name;
    public String mobile;
    public String email;
    public String shortUrl;
}
