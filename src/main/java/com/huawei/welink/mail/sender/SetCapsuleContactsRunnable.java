package com.huawei.welink.mail.sender;

import com.huawei.works.mail.data.bd.ContactBD;

import java.util.List;

/**
 * 在主线程把通讯录中选的人放入收件人(type 0)、抄送(1)或密送(2)一行
 */
public class SetCapsuleContactsRunnable implements Runnable {
    private final WriteMailFragment fragment;

    private final int type;

    private final List<ContactBD> contacts;

    public SetCapsuleContactsRunnable(WriteMailFragment fragment, int type, List<ContactBD> contacts) {
        this.fragment = fragment;
        this.type = type;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        if (type == 1) {
            fragment.setCapsuleContainerContacts(fragment.ccContainer, null, contacts);
        } else if (type == 2) {
            fragment.setCapsuleContainerContacts(fragment.bccContainer, null, contacts);
        } else {
            fragment.setCapsuleContainerContacts(fragment.toContainer, null, contacts);
        }
    }
}
