package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * View binding of the selection's numbers page on the shared picker layout (SelectorScreenBinding).
 */
public final class SelectorMobileSelectedBinding extends SelectorScreenBinding {
    private SelectorMobileSelectedBinding(LinearLayout rootView) {
        super(rootView);
    }

    @NonNull
    public static SelectorMobileSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return new SelectorMobileSelectedBinding(inflateRoot(inflater, null, false));
    }
}
