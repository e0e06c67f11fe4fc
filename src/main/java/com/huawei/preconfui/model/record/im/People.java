package com.huawei.preconfui.model.record.im;

/**
 * Who a call goes to: a key (the account, or a source tag), the kind of key and a name to show.
 */
public class People {
    private String key;

    private int type;

    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
