package com.huawei.works.contact.entity;

import java.io.Serializable;

/** A role of the organization (roles picker). */
public class OrgEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String roleId;
    public String roleName;
    public String roleFather;
    public int personCount;
}
