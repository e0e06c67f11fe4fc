package com.huawei.works.contact.handler;

import android.text.TextUtils;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.CurrentUser;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in user's own contact entry and the tenant's organization settings: extra
 * departments the tenant shows below a department, and what the user may do.
 */
public final class ContactConfigHandler {
    private static final ContactConfigHandler INSTANCE = new ContactConfigHandler();

    private ContactConfigHandler() {
    }

    public static ContactConfigHandler getInstance() {
        return INSTANCE;
    }

    public String getCurrentAccount() {
        return CurrentUser.getAccount();
    }

    /** The user's own entry from the store; a bare one holding the account while none is stored. */
    public UserInfo getCurrentUserInfo() {
        UserInfo user = ContactDbManager.getInstance().queryByPrimaryKey(getCurrentAccount());
        if (user == null) {
            user = new UserInfo();
            user.contactsId = getCurrentAccount();
            user.tenantId = CurrentUser.getTenantId();
        }
        return user;
    }

    public UserInfo getCurrentUser() {
        return getCurrentUserInfo();
    }

    public UserInfo getSelfInfo() {
        return getCurrentUserInfo();
    }

    public UserInfo getConfig() {
        return getCurrentUserInfo();
    }

    public UserInfo getTenantInfo() {
        return getCurrentUserInfo();
    }

    /** The user's own entry, fetched from the server when fromNet is set or none is stored. */
    public UserInfo fetchCurrentUserInfo(boolean fromNet, boolean sync) {
        UserInfo stored = ContactDbManager.getInstance().queryByPrimaryKey(getCurrentAccount());
        if (stored != null && !fromNet) {
            return stored;
        }
        List<UserInfo> users = UserAccountUtil.getContactDetailsForNet(Collections.singletonList(getCurrentAccount()), true);
        return users.isEmpty() ? getCurrentUserInfo() : users.get(0);
    }

    public void refresh() {
        fetchCurrentUserInfo(true, false);
    }

    public boolean isUserInDept(String deptCode) {
        return getCurrentUserInfo().isMyDept(deptCode);
    }

    /**
     * Departments the tenant's configuration shows below deptCode besides its own children (listed
     * before them). No such configuration reaches the module (the server's department replies
     * carry no mark for it), so there are none; the children themselves come from the stores.
     */
    public List<DeptInfo> getConfigDepts(String deptCode) {
        return new ArrayList<>();
    }

    /** A user of the consumer edition, who has no organization. */
    public boolean isTocUser() {
        return TextUtils.isEmpty(CurrentUser.getTenantId());
    }

    public boolean isTenantAuthenticated() {
        return !isTocUser();
    }

    public boolean isDisabled() {
        return isTocUser();
    }

    public boolean isRestricted() {
        return isTocUser();
    }

    public boolean canAddMember() {
        return !isTocUser();
    }
}
