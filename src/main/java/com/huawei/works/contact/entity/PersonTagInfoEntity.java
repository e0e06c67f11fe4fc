package com.huawei.works.contact.entity;

import java.io.Serializable;

/** A tag that outside contacts are filed under (UserInfo.tagCode), with its Chinese and English names. */
public class PersonTagInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tagCode;
    private String tagNameCn;
    private String tagNameEn;

    public String getTagCode() {
        return tagCode;
    }

    public String getTagNameCn() {
        return tagNameCn;
    }

    public void setTagNameCn(String tagNameCn) {
        this.tagNameCn = tagNameCn;
    }

    public String getTagNameEn() {
        return tagNameEn;
    }

    public void setTagNameEn(String tagNameEn) {
        this.tagNameEn = tagNameEn;
    }
}
