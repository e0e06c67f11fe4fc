package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.works.contact.R;
import com.huawei.works.contact.widget.SelectorBottomLayout;
import com.huawei.works.contact.widget.SelectorTopNavigationView;
import com.huawei.works.contact.widget.W3SLetterBar;
import com.huawei.works.contact.widget.xlistview.XListViewExt;

/**
 * View binding of the layout that the picker screens share (contacts_selector_screen): title bar, search box,
 * breadcrumb path, list with letter bar, empty and loading views, search result panel and bottom bar. Each screen's
 * binding is this one under its own name; a view that the screens read by several names is under each of them.
 */
public abstract class SelectorScreenBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ContactsNavigationBarBinding titleBar;
    public final ContactsNavigationBarBinding titleBarLayout;
    public final ContactsNavigationBarBinding navigationBarLayout;
    public final TextView titleView;
    public final TextView closeView;
    public final ContactsSelectorSearchBinding searchLayout;
    public final ContactsSelectorSearchBinding searchBar;
    public final SelectorTopNavigationView navigationView;
    public final SelectorTopNavigationView navigatingView;
    public final SelectorTopNavigationView topNavigation;
    public final SelectorTopNavigationView topNavigationView;
    public final XListViewExt listView;
    public final XListViewExt contactListView;
    public final XListViewExt orgListView;
    public final XListViewExt userListView;
    public final XListViewExt xListView;
    public final W3SLetterBar letterView;
    public final W3SLetterBar letterBar;
    public final WeEmptyView emptyView;
    public final View loadingView;
    public final View loadingLayout;
    public final ContactsSelectorSearchResultBinding searchResultLayout;
    public final ContactsSelectorSearchResultBinding searchResult;
    public final ContactsSelectorSearchResultBinding searchListLayout;
    public final ContactsSelectorSearchResultBinding searchList;
    public final ContactsSelectorSearchResultBinding searchContent;
    public final SelectorBottomLayout bottomLayout;
    public final SelectorBottomLayout bottomView;

    protected SelectorScreenBinding(LinearLayout rootView) {
        this.rootView = rootView;
        titleBar = ContactsNavigationBarBinding.bind(rootView.findViewById(R.id.contacts_selector_title_bar));
        titleBarLayout = titleBar;
        navigationBarLayout = titleBar;
        titleView = rootView.findViewById(R.id.contacts_selector_title);
        closeView = rootView.findViewById(R.id.contacts_selector_close);
        searchLayout = ContactsSelectorSearchBinding.bind(rootView.findViewById(R.id.contacts_selector_search));
        searchBar = searchLayout;
        navigationView = rootView.findViewById(R.id.contacts_selector_navigation);
        navigatingView = navigationView;
        topNavigation = navigationView;
        topNavigationView = navigationView;
        listView = rootView.findViewById(R.id.contacts_selector_list);
        contactListView = listView;
        orgListView = listView;
        userListView = listView;
        xListView = listView;
        letterView = rootView.findViewById(R.id.contacts_selector_letter_bar);
        letterBar = letterView;
        emptyView = rootView.findViewById(R.id.contacts_selector_empty);
        loadingView = rootView.findViewById(R.id.contacts_selector_loading);
        loadingLayout = loadingView;
        searchResultLayout = ContactsSelectorSearchResultBinding.bind(rootView.findViewById(R.id.contacts_selector_search_result));
        searchResult = searchResultLayout;
        searchListLayout = searchResultLayout;
        searchList = searchResultLayout;
        searchContent = searchResultLayout;
        bottomLayout = rootView.findViewById(R.id.contacts_selector_bottom);
        bottomView = bottomLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    protected static LinearLayout inflateRoot(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contacts_selector_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return (LinearLayout) root;
    }
}
