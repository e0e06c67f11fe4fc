package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * View binding of a picker screen on the shared picker layout (SelectorScreenBinding).
 */
public final class SelectorExternalLocalUserListBinding extends SelectorScreenBinding {
    private SelectorExternalLocalUserListBinding(LinearLayout rootView) {
        super(rootView);
    }

    @NonNull
    public static SelectorExternalLocalUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectorExternalLocalUserListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SelectorExternalLocalUserListBinding(inflateRoot(inflater, parent, attachToParent));
    }
}
