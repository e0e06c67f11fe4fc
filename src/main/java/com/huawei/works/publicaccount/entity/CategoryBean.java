package com.huawei.works.publicaccount.entity;

/**
 * A category of an account's messages (an application of the account): its id, name and the letter it is sorted
 * under.
 */
public class CategoryBean {
    public String applicationId;
    private String name;
    private String sortLetterName;

    public String getName() {
        return name;
    }

    public String getSortLetterName() {
        return sortLetterName;
    }
}
