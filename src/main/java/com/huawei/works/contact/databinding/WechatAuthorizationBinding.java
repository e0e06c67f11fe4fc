package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.works.contact.R;

/**
 * View binding of layout contacts_business_card_wechat_authorization.
 */
public final class WechatAuthorizationBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ContactsNavigationBarBinding titleBar;
    public final TextView descriptionText;
    public final CheckBox agreementCheckBox;
    public final TextView agreementLabel;
    public final TextView readAlertsText;
    public final Button authorizeButton;
    public final View loadingView;

    private WechatAuthorizationBinding(FrameLayout rootView) {
        this.rootView = rootView;
        titleBar = ContactsNavigationBarBinding.bind(rootView.findViewById(R.id.contacts_wechat_auth_title_bar));
        descriptionText = rootView.findViewById(R.id.contacts_wechat_auth_description);
        agreementCheckBox = rootView.findViewById(R.id.contacts_wechat_auth_agreement);
        agreementLabel = rootView.findViewById(R.id.contacts_wechat_auth_agreement_label);
        readAlertsText = rootView.findViewById(R.id.contacts_wechat_auth_read_alerts);
        authorizeButton = rootView.findViewById(R.id.contacts_wechat_auth_button);
        loadingView = rootView.findViewById(R.id.contacts_wechat_auth_loading);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WechatAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.contacts_business_card_wechat_authorization, null, false));
    }

    public static WechatAuthorizationBinding bind(@NonNull View view) {
        return new WechatAuthorizationBinding((FrameLayout) view);
    }
}
