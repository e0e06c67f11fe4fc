package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * View binding of a picker screen on the shared picker layout (SelectorScreenBinding).
 */
public final class ContactsActivitySelectorRoleBinding extends SelectorScreenBinding {
    private ContactsActivitySelectorRoleBinding(LinearLayout rootView) {
        super(rootView);
    }

    @NonNull
    public static ContactsActivitySelectorRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsActivitySelectorRoleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ContactsActivitySelectorRoleBinding(inflateRoot(inflater, parent, attachToParent));
    }
}
