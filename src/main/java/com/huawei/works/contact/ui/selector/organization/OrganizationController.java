package com.huawei.works.contact.ui.selector.organization;

import com.huawei.works.contact.fragment.ContactsFragment;

/**
 * The older picker's page that is open (its host), for the pages that act on it.
 */
public final class OrganizationController {
    private static final OrganizationController INSTANCE = new OrganizationController();

    private ContactsFragment fragment;

    private OrganizationController() {
    }

    public static OrganizationController getInstance() {
        return INSTANCE;
    }

    public ContactsFragment getFragment() {
        return fragment;
    }

    public void setFragment(ContactsFragment fragment) {
        this.fragment = fragment;
    }
}
