package com.huawei.works.contact.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of a picker screen on the shared picker layout (SelectorScreenBinding).
 */
public final class SelectedDialogBinding extends SelectorScreenBinding {
    /** The close button and the list under the names the older picker's selection dialog gives them. */
    public final TextView btnClose;
    public final com.huawei.works.contact.widget.xlistview.XListViewExt selectedList;

    private SelectedDialogBinding(LinearLayout rootView) {
        super(rootView);
        btnClose = closeView;
        selectedList = listView;
    }

    @NonNull
    public static SelectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectedDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SelectedDialogBinding(inflateRoot(inflater, parent, attachToParent));
    }
}
