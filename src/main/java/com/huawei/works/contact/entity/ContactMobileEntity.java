package com.huawei.works.contact.entity;

/** A mobile number split as the editor shows it: the country code ("+86") and the number. */
public class ContactMobileEntity {
    public String countryCode;
    public String mobileCode;
}
