/*
 * Contact screen contract that parameterizes ContactBaseView with ContactActionCallback. A
 * presenter drives it by showing a contact or its detail, an empty state or a toast, asking for a
 * refresh, or finishing the activity.
 */
package com.huawei.works.contact.ui.callback;

import com.huawei.works.contact.base.ContactBaseView;
import com.huawei.works.contact.entity.UserInfo;

public interface ContactView extends ContactBaseView<ContactActionCallback> {
    /**
     * show contact
     *
     * @param list user information
     */
    void showContact(UserInfo list);

    /**
     * show empty statement
     */
    void showEmpty();

    /**
     * finish activity
     */
    void finishActivity();

    /**
     * show toast mess
     *
     * @param message message
     */
    void showToast(String message);

    /**
     * show details
     *
     * @param ui user information
     */
    void showContactDetail(UserInfo ui);

    /**
     * refresh Contacts
     */
    void refreshContacts();
}
