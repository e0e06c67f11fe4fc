package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.UserInfo;

/**
 * The letter of the A-Z bar a contact is listed under, from the contact's name.
 */
public final class SortLetterUtil {
    private SortLetterUtil() {
    }

    public static String getSortLetter(Object data) {
        return ActivityUtil.getSortLetter(data instanceof UserInfo ? ((UserInfo) data).name : null);
    }
}
