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
 * one chosen (the older picker's dialog reads them as titleText, valueText and checkIcon).
 */
public final class ContactsSelectedMobileItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvType;
    public final TextView tvNumber;
    public final ImageView ivSelected;
    public final TextView titleText;
    public final TextView valueText;
    public final ImageView checkIcon;

    private ContactsSelectedMobileItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvType = rootView.findViewById(R.id.contacts_mobile_type);
        this.tvNumber = rootView.findViewById(R.id.contacts_mobile_number);
        this.ivSelected = rootView.findViewById(R.id.contacts_mobile_selected);
        this.titleText = tvType;
        this.valueText = tvNumber;
        this.checkIcon = ivSelected;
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
