package com.huawei.works.contact.ui.selector.organization;

public class OrganizationSelectionCache {
}
