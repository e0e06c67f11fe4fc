package com.huawei.works.contact.entity;

/** A group of roles (a role whose children are roles). */
public class RoleGroupEntity {
    public String roleId;
    public String roleName;
}
