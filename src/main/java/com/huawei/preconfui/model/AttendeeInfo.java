package com.huawei.preconfui.model;

/**
 * A person of a topic as the gateway returns it: the role (AttendeeTypeEnum's type) and the account.
 */
public class AttendeeInfo {
    private String type;

    private UserAccountInfo userAccountInfo;

    public String getType() {
        return type;
    }

    public UserAccountInfo getUserAccountInfo() {
        return userAccountInfo;
    }

    /**
     * The account of the person.
     */
    public static class UserAccountInfo {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
