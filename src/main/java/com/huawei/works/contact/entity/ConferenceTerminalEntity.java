package com.huawei.works.contact.entity;

/** A conference terminal row of the search list. */
public class ConferenceTerminalEntity extends ConferenceEntity {
    private static final long serialVersionUID = 1L;

    public String getName() {
        return getDisplayName();
    }
}
