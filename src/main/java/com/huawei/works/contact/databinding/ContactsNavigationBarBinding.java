package com.huawei.works.contact.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.MPNavigationBar;

/**
 * View binding of layout contacts_navigation_bar (the title bar the module's screens include).
 */
public final class ContactsNavigationBarBinding implements ViewBinding {
    private final MPNavigationBar rootView;

    private ContactsNavigationBarBinding(MPNavigationBar rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public MPNavigationBar getRoot() {
        return rootView;
    }

    public MPNavigationBar getNavigationBar() {
        return rootView;
    }

    public static ContactsNavigationBarBinding bind(@NonNull View view) {
        return new ContactsNavigationBarBinding((MPNavigationBar) view);
    }
}
