package com.huawei.works.contact.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.works.contact.R;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

/**
 * View binding of the picker screens' search result panel (R.id.contacts_selector_search_result): its list and its
 * empty view.
 */
public final class ContactsSelectorSearchResultBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final XListViewExt listView;
    public final XListViewExt searchListView;
    public final WeEmptyView emptyView;
    public final WeEmptyView searchEmptyView;

    private ContactsSelectorSearchResultBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.listView = rootView.findViewById(R.id.contacts_selector_search_list);
        this.searchListView = listView;
        this.emptyView = rootView.findViewById(R.id.contacts_selector_search_empty);
        this.searchEmptyView = emptyView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ContactsSelectorSearchResultBinding bind(@NonNull View view) {
        return new ContactsSelectorSearchResultBinding((FrameLayout) view);
    }
}
