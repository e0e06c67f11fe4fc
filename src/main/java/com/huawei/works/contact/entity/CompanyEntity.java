package com.huawei.works.contact.entity;

import java.io.Serializable;

/** An external company (tenant) the user's company works with. */
public class CompanyEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    public String tenantId;
    public String companyName;
    public int userCount;
    public boolean isSelected;
}
