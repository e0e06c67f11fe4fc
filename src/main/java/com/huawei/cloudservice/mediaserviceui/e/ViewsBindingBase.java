/*
 * Holds eight non-null view references for a data-binding subclass, which maps its layout and
 * passes the views into the constructor. The fields are public and final, so callers reach the
 * views directly and they cannot be swapped after construction.
 */
package com.huawei.cloudservice.mediaserviceui.e;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewsBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView leftImageView;

    @NonNull
    public final ImageView rightImageView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatTextView appCompatTextView;

    /**
     * The first three arguments go straight to ViewDataBinding, where _localFieldCount sets how
     * many observable fields the subclass can register. The views are stored as given and never
     * reassigned.
     */
    protected ViewsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , ImageView leftImageView
        , ImageView rightImageView
        , LinearLayout leftLayout
        , RecyclerView recyclerView
        , RelativeLayout rightLayout
        , LinearLayout bottomLayout
        , AppCompatTextView appCompatTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
        this.leftLayout = leftLayout;
        this.recyclerView = recyclerView;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.appCompatTextView = appCompatTextView;
    }

}
