package com.huawei.works.contact.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of one page of the module's public API, as other modules receive them.
 */
public class ContactEntityOriginNewV3 {
    public List<UserInfo> persons = new ArrayList<>();
}
