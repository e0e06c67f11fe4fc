package com.huawei.welink.calendar.ui.activity;

import com.huawei.works.mail.data.bd.ContactBD;

import java.util.List;

/**
 * 在主线程把查到的联系人加入成员列表
 */
class ContactSearchRefreshTask implements Runnable {
    private final MemberContactSearchCallback callback;

    private final List<ContactBD> contacts;

    ContactSearchRefreshTask(MemberContactSearchCallback callback, List<ContactBD> contacts) {
        this.callback = callback;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        callback.activity.refreshMemberList(contacts, callback.subscribersMap);
    }
}
