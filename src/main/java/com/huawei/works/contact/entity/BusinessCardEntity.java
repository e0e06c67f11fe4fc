package com.huawei.works.contact.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The user's business card as it is kept on the phone (BusinessCardStorage, as JSON): who it is (uuid), the mobile
 * number shown on it ("countryCode-number"), its share link once the cloud holds it (shortUrl), and whether the
 * user has given the cloud (WeChat) the right to hold it (isccauth 1).
 */
public class BusinessCardEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String uuid;
    public String name;
    public String phone;
    public String email;
    public String shortUrl;
    public int isccauth;

    public BusinessCardEntity(String uuid) {
        this.uuid = uuid;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    /** The card read back from its JSON; null for none. */
    public static BusinessCardEntity fromJson(String json) {
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, BusinessCardEntity.class);
    }
}
