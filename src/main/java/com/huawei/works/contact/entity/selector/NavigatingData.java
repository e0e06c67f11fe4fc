package com.huawei.works.contact.entity.selector;

import java.io.Serializable;

/** One step of the picker's breadcrumb path. */
public class NavigatingData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String name;

    public NavigatingData() {
    }

    public NavigatingData(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
