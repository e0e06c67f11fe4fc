package com.huawei.works.contact.entity.preselect;

import java.io.Serializable;

/** An item that the caller pre-selected: its id, type and status (1 selected, 3 fixed). */
public class SelectorPreData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String preId;
    public String name;
    public String calleeNumber;
    public int type;
    public int status;

    public SelectorPreData() {
    }

    public SelectorPreData(String preId, int type, int status) {
        this.preId = preId;
        this.type = type;
        this.status = status;
    }
}
