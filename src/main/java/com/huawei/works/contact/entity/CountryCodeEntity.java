package com.huawei.works.contact.entity;

import java.io.Serializable;

/** A country's calling code ("+86") and its name, as the country code list gives them. */
public class CountryCodeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;

    public CountryCodeEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
