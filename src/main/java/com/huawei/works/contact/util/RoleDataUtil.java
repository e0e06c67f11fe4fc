package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.OrgEntity;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorDefaultItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Roles of the picker's rows as the selection keeps them: id, name and the group they belong to.
 */
public final class RoleDataUtil {
    private RoleDataUtil() {
    }

    public static List<OrgEntity> buildRoleData(List<SelectorData<SelectorDefaultItemData>> list, String parentId) {
        List<OrgEntity> roles = new ArrayList<>();
        if (list == null) {
            return roles;
        }
        for (SelectorData<SelectorDefaultItemData> item : list) {
            OrgEntity role = new OrgEntity();
            role.roleId = item.data != null ? item.data.id : item.id;
            role.roleName = item.data != null ? item.data.name : item.name;
            role.roleFather = parentId;
            roles.add(role);
        }
        return roles;
    }
}
