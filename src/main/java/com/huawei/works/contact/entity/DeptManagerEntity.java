package com.huawei.works.contact.entity;

import java.io.Serializable;

/** A department's manager. */
public class DeptManagerEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String currManagerAccount;
    public String currManagerName;
}
