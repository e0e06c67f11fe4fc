package com.huawei.works.publicaccount.entity;

/**
 * A comment on an account's article: who wrote it (account and name), when (milliseconds) and what.
 */
public class PubsubCommentEntity {
    public String employeeNumber;
    public String userName;
    public long date;
    public String content;

    /** The writer's name, or the account when the name is not known. */
    public String getDisplayName() {
        return userName == null || userName.isEmpty() ? employeeNumber : userName;
    }
}
