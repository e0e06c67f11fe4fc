package com.huawei.works.contact;

import com.huawei.works.contact.db.ContactDbManager;

/**
 * The tenant's contacts settings: which parts of the module are on. Every feature is on unless the
 * tenant's configuration turns it off.
 */
public class ContactConfig {
    private static final ContactConfig INSTANCE = new ContactConfig();

    private volatile int favoriteFlag;
    private static final int EXTERNAL_COUNT_LIMIT = 5000;

    public static ContactConfig getInstance() {
        return INSTANCE;
    }

    /** 1 when the server holds followed contacts for the user. */
    public void setFavoriteFlag(int flag) {
        favoriteFlag = flag;
    }

    public int getFavoriteFlag() {
        return favoriteFlag;
    }

    public boolean isTenantEnabled() {
        return true;
    }

    public boolean isRecentContactEnabled() {
        return true;
    }

    public boolean isAvatarSelectEnabled() {
        return true;
    }

    public boolean isShowDeptUserCount() {
        return true;
    }

    public boolean isShowTips() {
        return true;
    }

    public boolean isOrganizationHidden() {
        return false;
    }

    public boolean isSupportExternalFriends() {
        return true;
    }

    public int getExternalCountLimit() {
        return EXTERNAL_COUNT_LIMIT;
    }

    public int getLocalFriendCount() {
        return ContactDbManager.getInstance().getLocalFriends().size();
    }
}
