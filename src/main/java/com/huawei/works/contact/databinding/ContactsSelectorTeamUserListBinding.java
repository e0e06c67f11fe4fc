package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * View binding of a picker screen on the shared picker layout (SelectorScreenBinding).
 */
public final class ContactsSelectorTeamUserListBinding extends SelectorScreenBinding {
    private ContactsSelectorTeamUserListBinding(LinearLayout rootView) {
        super(rootView);
    }

    @NonNull
    public static ContactsSelectorTeamUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactsSelectorTeamUserListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ContactsSelectorTeamUserListBinding(inflateRoot(inflater, parent, attachToParent));
    }
}
