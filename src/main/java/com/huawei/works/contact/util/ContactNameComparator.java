package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Orders contacts (or picker rows holding contacts) by their sort names, A to Z, "#" last. */
public final class ContactNameComparator implements Comparator<Object> {
    public static final ContactNameComparator INSTANCE = new ContactNameComparator();
    public static final Comparator<Object> comparator = INSTANCE;
    public static final Comparator<Object> USER_COMPARATOR = INSTANCE;

    private ContactNameComparator() {
    }

    @Override
    public int compare(Object a, Object b) {
        String nameA = sortName(a);
        String nameB = sortName(b);
        boolean otherA = nameA.startsWith("#");
        boolean otherB = nameB.startsWith("#");
        return otherA != otherB ? (otherA ? 1 : -1) : nameA.compareTo(nameB);
    }

    private static String sortName(Object item) {
        Object data = item instanceof SelectorData ? ((SelectorData<?>) item).data : item;
        if (data instanceof UserInfo) {
            UserInfo user = (UserInfo) data;
            return user.sortLetterName != null ? user.sortLetterName : ActivityUtil.getSortLetterName(user.getDisplayName());
        }
        return ActivityUtil.getSortLetterName(String.valueOf(data));
    }

    /** The rows in the order their ids were selected; rows not in that order follow by name. */
    public static List<SelectorData<UserInfo>> sortBySelected(List<String> selectedOrder, List<SelectorData<UserInfo>> rows) {
        Map<String, SelectorData<UserInfo>> byId = new LinkedHashMap<>();
        for (SelectorData<UserInfo> row : rows) {
            byId.put(row.id, row);
        }
        List<SelectorData<UserInfo>> result = new ArrayList<>();
        for (String id : selectedOrder) {
            SelectorData<UserInfo> row = byId.remove(id);
            if (row != null) {
                result.add(row);
            }
        }
        List<SelectorData<UserInfo>> rest = new ArrayList<>(byId.values());
        rest.sort(INSTANCE);
        result.addAll(rest);
        return result;
    }
}
