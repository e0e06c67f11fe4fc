package com.huawei.works.contact.ui.controller.response;

import com.huawei.works.contact.entity.OrgEntity;

/** A chosen role in the picker's result. */
public class RoleResponse {
    public String roleId;
    public String roleName;

    public static RoleResponse create(OrgEntity role) {
        RoleResponse response = new RoleResponse();
        response.roleId = role.roleId;
        response.roleName = role.roleName;
        return response;
    }
}
