package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.works.contact.R;

/**
 * View binding of layout contacts_detail_user_position_layout.
 */
public final class UserPositionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ContactsNavigationBarBinding noticeLayout;
    public final TextView positionText;

    private UserPositionBinding(LinearLayout rootView, ContactsNavigationBarBinding noticeLayout, TextView positionText) {
        this.rootView = rootView;
        this.noticeLayout = noticeLayout;
        this.positionText = positionText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UserPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.contacts_detail_user_position_layout, null, false));
    }

    public static UserPositionBinding bind(@NonNull View view) {
        return new UserPositionBinding((LinearLayout) view,
            ContactsNavigationBarBinding.bind(view.findViewById(R.id.notice_layout)),
            view.findViewById(R.id.position_text));
    }
}
