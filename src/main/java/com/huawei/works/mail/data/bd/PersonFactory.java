package com.huawei.works.mail.data.bd;

import com.huawei.welink.calendar.data.bd.PersonBD;

/**
 * 由地址与显示名生成联系人
 */
public final class PersonFactory {
    private PersonFactory() {
    }

    public static PersonBD create(String address, String displayName) {
        PersonBD person = new PersonBD();
        person.setAddress(address);
        person.setDisplayName(displayName == null ? "" : displayName);
        return person;
    }
}
