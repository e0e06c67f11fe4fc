package com.huawei.cloudservice.mediaserviceui.e;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a waiting attendee's row: icon, the admit and remove buttons and the name by id.
 */
public abstract class HoldItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivHoldIcon;

    @NonNull
    public final LinearLayout llOpera;

    @NonNull
    public final TextView tvHoldAccess;

    @NonNull
    public final TextView tvHoldName;

    @NonNull
    public final TextView tvHoldRemove;

    protected HoldItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHoldIcon
        , LinearLayout llOpera
        , TextView tvHoldAccess
        , TextView tvHoldName
        , TextView tvHoldRemove
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHoldIcon = ivHoldIcon;
        this.llOpera = llOpera;
        this.tvHoldAccess = tvHoldAccess;
        this.tvHoldName = tvHoldName;
        this.tvHoldRemove = tvHoldRemove;
    }
}
