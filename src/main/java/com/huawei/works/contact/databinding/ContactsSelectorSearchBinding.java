package com.huawei.works.contact.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.works.contact.R;
import com.huawei.works.contact.widget.selector.SelectorSearchView;

/**
 * View binding of the picker screens' search box (R.id.contacts_selector_search): its text field under the names
 * the screens read it by.
 */
public final class ContactsSelectorSearchBinding implements ViewBinding {
    private final SelectorSearchView rootView;
    public final EditText searchEdit;
    public final EditText searchEditText;
    public final EditText searchInput;

    private ContactsSelectorSearchBinding(SelectorSearchView rootView) {
        this.rootView = rootView;
        this.searchEdit = rootView.findViewById(R.id.search_edit);
        this.searchEditText = searchEdit;
        this.searchInput = searchEdit;
    }

    @NonNull
    @Override
    public SelectorSearchView getRoot() {
        return rootView;
    }

    public SelectorSearchView getSearchView() {
        return rootView;
    }

    public static ContactsSelectorSearchBinding bind(@NonNull View view) {
        return new ContactsSelectorSearchBinding((SelectorSearchView) view);
    }
}
