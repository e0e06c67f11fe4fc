package com.huawei.works.contact.adapter;

/** The contacts list's rows. */
public class MainAdapter {
    /** A row of the list. */
    public static class ContactItem {
    }
}
