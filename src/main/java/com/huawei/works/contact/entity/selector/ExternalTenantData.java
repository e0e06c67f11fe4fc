package com.huawei.works.contact.entity.selector;

public class ExternalTenantData {
}
