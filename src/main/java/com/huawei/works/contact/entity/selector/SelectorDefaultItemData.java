package com.huawei.works.contact.entity.selector;

import java.io.Serializable;

/** A plain id/name item of a picker list (team, group, tenant, account). */
public class SelectorDefaultItemData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String tenantId;
    public boolean isShowFlag;

    public SelectorDefaultItemData() {
    }

    public SelectorDefaultItemData(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
