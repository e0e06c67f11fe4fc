package com.huawei.works.contact;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.List;

/** Gets the users of a list of accounts or e-mail addresses, fetching those not stored. */
public class ContactAcquirer {
    public List<UserInfo> acquireAll(String alias, List<String> keys, int type) {
        return UserAccountUtil.getUsersByAccounts(alias, keys, type, 0, true);
    }
}
