package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.huawei.works.contact.R;

/**
 * View binding of layout contacts_widget_function_list_layout: a title bar over two entries (follow,
 * grouping), each an icon and a title.
 */
public final class FunctionListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ContactsNavigationBarBinding navigationBar;
    public final ItemBinding followItem;
    public final ItemBinding groupingItem;

    /** One entry of the list. */
    public static final class ItemBinding implements ViewBinding {
        private final View rootView;
        public final ImageView icon;
        public final TextView title;

        ItemBinding(View rootView) {
            this.rootView = rootView;
            this.icon = rootView.findViewById(R.id.function_item_icon);
            this.title = rootView.findViewById(R.id.function_item_title);
        }

        @NonNull
        @Override
        public View getRoot() {
            return rootView;
        }
    }

    private FunctionListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.navigationBar = ContactsNavigationBarBinding.bind(rootView.findViewById(R.id.function_navigation_bar));
        this.followItem = new ItemBinding(rootView.findViewById(R.id.function_follow_item));
        this.groupingItem = new ItemBinding(rootView.findViewById(R.id.function_mommonly_item));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FunctionListBinding inflate(@NonNull LayoutInflater inflater) {
        return new FunctionListBinding((LinearLayout) inflater.inflate(R.layout.contacts_widget_function_list_layout, null, false));
    }
}
