package com.huawei.works.contact.util;

import java.util.Locale;

/**
 * The signed-in user as the contacts module knows them: ContactsModule sets the account and id
 * when the platform reports a sign-in.
 */
public final class CurrentUser {
    private static volatile String account = "";
    private static volatile String userId = "";
    private static volatile String tenantId = "";

    private CurrentUser() {
    }

    public static void set(String userAccount, String id, String tenant) {
        account = userAccount == null ? "" : userAccount;
        userId = id == null ? account : id;
        tenantId = tenant == null ? "" : tenant;
    }

    public static String getTenantId() {
        return tenantId;
    }

    public static String getAccount() {
        return account;
    }

    public static String getUserAccount() {
        return account;
    }

    /** The primary key of the user's own contact entry. */
    public static String getContactsId() {
        return account;
    }

    public static String getCurrentUserKey() {
        return account.toLowerCase(Locale.ROOT);
    }

    public static String getUserId() {
        return userId;
    }

    /** "zh" or "en", as the contacts server expects it. */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage().startsWith("zh") ? "zh" : "en";
    }
}
