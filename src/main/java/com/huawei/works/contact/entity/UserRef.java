package com.huawei.works.contact.entity;

/** A person named by account and, where known, the tenant (company) they belong to. */
public class UserRef {
    public String userId;
    public String tenantId;

    /** The tenant as this reference gives it. */
    public String resolveTenantId() {
        return tenantId;
    }
}
