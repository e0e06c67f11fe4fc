// Stand-in for the IM SDK's person of a call record: the name and number the call went to.
package com.huawei.im.esdk.data.entity;

import java.io.Serializable;

public class People implements Serializable {
    private final String name;

    private final String number;

    public People(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
