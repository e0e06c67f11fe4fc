package com.huawei.works.contact.ui.selector.organization;

import com.huawei.works.contact.ui.selector.SelectPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The people the older picker's department screens hand back: collected (add), then told to the picker's host
 * as its result (notifyChanged), which closes the picker's screens.
 */
public final class OrganizationSelectionCache {
    private static final OrganizationSelectionCache INSTANCE = new OrganizationSelectionCache();

    private final List<SelectPresenter.SelectContact> contacts = new ArrayList<>();

    private OrganizationSelectionCache() {
    }

    public static OrganizationSelectionCache instance() {
        return INSTANCE;
    }

    public synchronized void add(Collection<SelectPresenter.SelectContact> picked) {
        contacts.addAll(picked);
    }

    /** Hands the people collected to the picker's host and closes its screens with OK. */
    public void notifyChanged() {
        List<SelectPresenter.SelectContact> result;
        synchronized (this) {
            result = new ArrayList<>(contacts);
            contacts.clear();
        }
        SelectorActivityManager.getInstance().complete(result);
        SelectorActivityManager.getInstance().finishConfirm();
    }
}
