package com.huawei.cloudservice.mediaserviceui.e;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediaserviceui.fragment.HostDialogView;

/**
 * Binding of the set-host page (uconf_framgent_search_set_host): its search field, clear button and user list by
 * id, and the page (variable hostView) whose confirm click the layout binds.
 */
public abstract class SearchSetHostBinding extends ViewDataBinding {

    @NonNull
    public final TextView clearButton;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView userList;

    @Nullable
    protected HostDialogView hostView;

    protected SearchSetHostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView clearButton
        , EditText searchInput
        , RecyclerView userList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.userList = userList;
    }

    public abstract void setHostView(@Nullable HostDialogView hostView);
}
