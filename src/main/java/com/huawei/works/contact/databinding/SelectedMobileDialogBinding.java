package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.works.contact.R;

/**
 * View binding of layout contacts_selected_mobile_dialog: the contact's avatar, name and department, a row for each
 * of up to five mobile numbers and the soft phone, and the cancel button.
 */
public final class SelectedMobileDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvDepartment;
    public final Button btnCancel;
    public final ContactsSelectedMobileItemBinding layoutMobile1;
    public final ContactsSelectedMobileItemBinding layoutMobile2;
    public final ContactsSelectedMobileItemBinding layoutMobile3;
    public final ContactsSelectedMobileItemBinding layoutMobile4;
    public final ContactsSelectedMobileItemBinding layoutMobile5;
    public final ContactsSelectedMobileItemBinding layoutSoftTel;
    /** The same views under the names the older picker's dialog gives them. */
    public final ImageView avatarView;
    public final TextView sendMailSoundTitle;
    public final TextView autoReplyTitle;
    public final Button spareModeTitle;
    public final ContactsSelectedMobileItemBinding backgroundAutoLoadTips;
    public final ContactsSelectedMobileItemBinding signatureTitle;
    public final ContactsSelectedMobileItemBinding signatureTips;
    public final ContactsSelectedMobileItemBinding skinColorTitle;
    public final ContactsSelectedMobileItemBinding skinColorTips;
    public final ContactsSelectedMobileItemBinding backgroundAutoLoadTitle;

    private SelectedMobileDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivAvatar = rootView.findViewById(R.id.contacts_mobile_avatar);
        this.tvName = rootView.findViewById(R.id.contacts_mobile_name);
        this.tvDepartment = rootView.findViewById(R.id.contacts_mobile_department);
        this.btnCancel = rootView.findViewById(R.id.contacts_mobile_cancel);
        this.layoutMobile1 = ContactsSelectedMobileItemBinding.bind(rootView.findViewById(R.id.contacts_mobile_mobile1));
        this.layoutMobile2 = ContactsSelectedMobileItemBinding.bind(rootView.findViewById(R.id.contacts_mobile_mobile2));
        this.layoutMobile3 = ContactsSelectedMobileItemBinding.bind(rootView.findViewById(R.id.contacts_mobile_mobile3));
        this.layoutMobile4 = ContactsSelectedMobileItemBinding.bind(rootView.findViewById(R.id.contacts_mobile_mobile4));
        this.layoutMobile5 = ContactsSelectedMobileItemBinding.bind(rootView.findViewById(R.id.contacts_mobile_mobile5));
        this.layoutSoftTel = ContactsSelectedMobileItemBinding.bind(rootView.findViewById(R.id.contacts_mobile_softtel));
        this.avatarView = ivAvatar;
        this.sendMailSoundTitle = tvName;
        this.autoReplyTitle = tvDepartment;
        this.spareModeTitle = btnCancel;
        this.backgroundAutoLoadTips = layoutSoftTel;
        this.signatureTitle = layoutMobile1;
        this.signatureTips = layoutMobile2;
        this.skinColorTitle = layoutMobile3;
        this.skinColorTips = layoutMobile4;
        this.backgroundAutoLoadTitle = layoutMobile5;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectedMobileDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contacts_selected_mobile_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SelectedMobileDialogBinding((LinearLayout) root);
    }
}
