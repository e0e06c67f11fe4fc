package com.huawei.works.contact.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.works.contact.R;

/**
 * View binding of layout contacts_selected_mobile_item: one number of the contact, its kind and whether it is the
 * one chosen.
 */
public final class ContactsSelectedMobileItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvType;
    public final TextView tvNumber;
    public final ImageView ivSelected;

    private ContactsSelectedMobileItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvType = rootView.findViewById(R.id.contacts_mobile_type);
        this.tvNumber = rootView.findViewById(R.id.contacts_mobile_number);
        this.ivSelected = rootView.findViewById(R.id.contacts_mobile_selected);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContactsSelectedMobileItemBinding bind(@NonNull View view) {
        return new ContactsSelectedMobileItemBinding((LinearLayout) view);
    }
}
