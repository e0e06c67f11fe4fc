package com.huawei.works.contact.fragment;

import com.huawei.works.contact.util.ContactChangeNotifier;

/**
 * Event 11 (contacts changed elsewhere): reads the contacts again and hands them to the tab.
 */
class ContactEventTask implements Runnable {
    private final ContactFragment fragment;

    ContactEventTask(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshContacts(ContactChangeNotifier.getInstance().queryContacts());
    }
}
