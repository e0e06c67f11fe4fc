package com.huawei.works.contact.ui.selector.organization;

public class OrganizationSelector {
    private static final OrganizationSelector INSTANCE = new OrganizationSelector();

    public static OrganizationSelector getInstance() {
        return INSTANCE;
    }
}
