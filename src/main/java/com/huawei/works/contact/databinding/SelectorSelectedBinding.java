package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.works.contact.R;

/**
 * View binding of layout contacts_activity_selector_selected: title bar, a notice, the selection's
 * list and the loading view.
 */
public final class SelectorSelectedBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ContactsNavigationBarBinding titleBar;
    public final WeEmptyView noticeLayout;
    public final XListView listView;
    public final View loadingView;

    private SelectorSelectedBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleBar = ContactsNavigationBarBinding.bind(rootView.findViewById(R.id.selector_selected_title_bar));
        this.noticeLayout = rootView.findViewById(R.id.selector_selected_notice);
        this.listView = rootView.findViewById(R.id.selector_selected_list);
        this.loadingView = rootView.findViewById(R.id.selector_selected_loading);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectorSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return new SelectorSelectedBinding((LinearLayout) inflater.inflate(R.layout.contacts_activity_selector_selected, null, false));
    }
}
