package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.works.contact.R;
import com.huawei.works.contact.widget.VcardDetailMoreView;

/**
 * View binding of layout contacts_activity_detail_more_layout.
 */
public final class ContactsDetailMoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ContactsNavigationBarBinding titleBar;
    public final VcardDetailMoreView moreView;

    private ContactsDetailMoreBinding(LinearLayout rootView, ContactsNavigationBarBinding titleBar, VcardDetailMoreView moreView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.moreView = moreView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContactsDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.contacts_activity_detail_more_layout, null, false);
        return new ContactsDetailMoreBinding((LinearLayout) view,
            ContactsNavigationBarBinding.bind(view.findViewById(R.id.title_bar)), view.findViewById(R.id.more_view));
    }
}
