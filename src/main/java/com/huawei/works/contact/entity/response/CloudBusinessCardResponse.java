package com.huawei.works.contact.entity.response;

/** The cloud card service's answer: code "0" for done, else its message; an authorized card's share link. */
public class CloudBusinessCardResponse {
    public String code;
    public String message;
    public String shortUrl;
}
