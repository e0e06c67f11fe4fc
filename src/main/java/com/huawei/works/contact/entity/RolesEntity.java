package com.huawei.works.contact.entity;

import java.io.Serializable;

/** A role group or role of the old picker. */
public class RolesEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String roleId;
    public String roleName;
    public String roleFather;
    public int personCount;
}
