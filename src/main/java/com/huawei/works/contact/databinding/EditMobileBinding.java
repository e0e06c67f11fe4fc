package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.works.contact.R;
import com.huawei.works.contact.widget.MobileEditTextLayout;

/**
 * View binding of layout contacts_activity_edit_mobile_layout.
 */
public final class EditMobileBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ContactsNavigationBarBinding titleBarLayout;
    public final TextView countryCodeText;
    public final ImageView countryCodeArrow;
    public final MobileEditTextLayout mobileEditText;
    public final EditText verificationCodeEdit;
    public final Button verificationButton;
    public final View loadingView;

    private EditMobileBinding(FrameLayout rootView) {
        this.rootView = rootView;
        titleBarLayout = ContactsNavigationBarBinding.bind(rootView.findViewById(R.id.contacts_edit_title_bar));
        countryCodeText = rootView.findViewById(R.id.contacts_edit_countryCode);
        countryCodeArrow = rootView.findViewById(R.id.contacts_edit_countryCodearrow_down_line);
        mobileEditText = rootView.findViewById(R.id.contacts_edit_mobile);
        verificationCodeEdit = rootView.findViewById(R.id.contacts_edit_verification_code);
        verificationButton = rootView.findViewById(R.id.contacts_edit_verification_button);
        loadingView = rootView.findViewById(R.id.contacts_edit_loading);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static EditMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.contacts_activity_edit_mobile_layout, null, false));
    }

    public static EditMobileBinding bind(@NonNull View view) {
        return new EditMobileBinding((FrameLayout) view);
    }
}
