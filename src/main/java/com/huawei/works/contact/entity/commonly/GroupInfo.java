package com.huawei.works.contact.entity.commonly;

import android.text.TextUtils;


import java.io.Serializable;
import java.util.Locale;

/** A contact group ("commonly used" grouping) of the current user. */
public class GroupInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String groupId;
    public String groupNameCn;
    public String groupNameEn;
    public int userCount;
    public boolean isSelect;
    public boolean isNotOptional;

    public String getGroupName() {
        boolean english = !Locale.getDefault().getLanguage().startsWith("zh");
        if (english && !TextUtils.isEmpty(groupNameEn)) {
            return groupNameEn;
        }
        return TextUtils.isEmpty(groupNameCn) ? groupNameEn : groupNameCn;
    }

    public boolean isContainsName(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        String lower = key.toLowerCase(Locale.ROOT);
        return groupNameCn != null && groupNameCn.toLowerCase(Locale.ROOT).contains(lower)
                || groupNameEn != null && groupNameEn.toLowerCase(Locale.ROOT).contains(lower);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GroupInfo && TextUtils.equals(groupId, ((GroupInfo) o).groupId);
    }

    @Override
    public int hashCode() {
        return groupId == null ? 0 : groupId.hashCode();
    }
}
