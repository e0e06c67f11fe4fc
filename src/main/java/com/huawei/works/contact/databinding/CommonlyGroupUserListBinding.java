package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.it.w3m.widget.xlistview.XListView;
import com.huawei.works.contact.R;
import com.huawei.works.contact.widget.LetterView;

/**
 * View binding of layout contacts_commonly_grouping_user_list: title bar, the members' list with its
 * letter bar, the empty page with its add button, and the loading view.
 */
public final class CommonlyGroupUserListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ContactsNavigationBarBinding titleBarBinding;
    public final XListView listView;
    public final LetterView letterView;
    public final View emptyLayout;
    public final EmptyBinding emptyBinding;
    public final View loadingLayout;

    /** The page shown without members: a title and the button that adds some. */
    public static final class EmptyBinding implements ViewBinding {
        private final View rootView;
        public final TextView emptyTitle;
        public final TextView emptyButton;

        EmptyBinding(View rootView) {
            this.rootView = rootView;
            this.emptyTitle = rootView.findViewById(R.id.commonly_user_empty_title);
            this.emptyButton = rootView.findViewById(R.id.commonly_user_empty_button);
        }

        @NonNull
        @Override
        public View getRoot() {
            return rootView;
        }
    }

    private CommonlyGroupUserListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleBarBinding = ContactsNavigationBarBinding.bind(rootView.findViewById(R.id.commonly_user_title_bar));
        this.listView = rootView.findViewById(R.id.commonly_user_list);
        this.letterView = rootView.findViewById(R.id.commonly_user_letters);
        this.emptyLayout = rootView.findViewById(R.id.commonly_user_empty);
        this.emptyBinding = new EmptyBinding(emptyLayout);
        this.loadingLayout = rootView.findViewById(R.id.commonly_user_loading);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommonlyGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return new CommonlyGroupUserListBinding((LinearLayout) inflater.inflate(R.layout.contacts_commonly_grouping_user_list, null, false));
    }
}
