package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.we.WeEmptyView;
import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.works.contact.R;

/**
 * View binding of the group lists: layout contacts_commonly_grouping_activity (the groups screen: title
 * bar, search box, the groups' list, the search results, the empty page with its create button, the
 * loading view) and layout contacts_commonly_grouping_dialog (the dialog that puts a person into groups:
 * a top row of title, icon, add and complete buttons over the groups' list). The views a layout does
 * not have are null.
 */
public final class CommonlyGroupListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ContactsNavigationBarBinding titleBarLayout;
    public final ContactsSelectorSearchBinding searchLayout;
    public final XListView groupListView;
    public final SearchListBinding searchListLayout;
    public final WeEmptyView searchEmptyView;
    public final View emptyView;
    public final EmptyBinding emptyLayout;
    public final View loadingView;
    public final XListView groupList;
    public final TextView titleText;
    public final TextView iconText;
    public final TextView addButton;
    public final TextView completeButton;

    /** The search results: a header over their list. */
    public static final class SearchListBinding implements ViewBinding {
        private final View rootView;
        public final View searchHeader;
        public final XListView searchListView;

        SearchListBinding(View rootView) {
            this.rootView = rootView;
            this.searchHeader = rootView.findViewById(R.id.commonly_group_search_header);
            this.searchListView = rootView.findViewById(R.id.commonly_group_search_list);
        }

        @NonNull
        @Override
        public View getRoot() {
            return rootView;
        }
    }

    /** The page shown without groups: a title and the button that creates one. */
    public static final class EmptyBinding implements ViewBinding {
        private final View rootView;
        public final TextView emptyTitle;
        public final TextView createButton;

        EmptyBinding(View rootView) {
            this.rootView = rootView;
            this.emptyTitle = rootView.findViewById(R.id.commonly_group_empty_title);
            this.createButton = rootView.findViewById(R.id.commonly_group_create);
        }

        @NonNull
        @Override
        public View getRoot() {
            return rootView;
        }
    }

    private CommonlyGroupListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        View titleBar = rootView.findViewById(R.id.commonly_group_title_bar);
        this.titleBarLayout = titleBar == null ? null : ContactsNavigationBarBinding.bind(titleBar);
        View search = rootView.findViewById(R.id.commonly_group_search);
        this.searchLayout = search == null ? null : ContactsSelectorSearchBinding.bind(search);
        this.groupListView = rootView.findViewById(R.id.commonly_group_list);
        this.groupList = groupListView;
        View searchList = rootView.findViewById(R.id.commonly_group_search_layout);
        this.searchListLayout = searchList == null ? null : new SearchListBinding(searchList);
        this.searchEmptyView = rootView.findViewById(R.id.commonly_group_search_empty);
        this.emptyView = rootView.findViewById(R.id.commonly_group_empty);
        this.emptyLayout = emptyView == null ? null : new EmptyBinding(emptyView);
        this.loadingView = rootView.findViewById(R.id.commonly_group_loading);
        this.titleText = rootView.findViewById(R.id.commonly_group_dialog_title);
        this.iconText = rootView.findViewById(R.id.commonly_group_dialog_icon);
        this.addButton = rootView.findViewById(R.id.commonly_group_dialog_add);
        this.completeButton = rootView.findViewById(R.id.commonly_group_dialog_complete);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommonlyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return new CommonlyGroupListBinding((LinearLayout) inflater.inflate(R.layout.contacts_commonly_grouping_activity, null, false));
    }

    public static CommonlyGroupListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.contacts_commonly_grouping_dialog, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return new CommonlyGroupListBinding((LinearLayout) view);
    }
}
