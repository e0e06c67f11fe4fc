package com.huawei.cloudservice.mediaserviceui.e;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediaserviceui.R;

/**
 * Binding of a webinar's audience page (wise_fragment_audience): the count line and the audience list by id.
 */
public class AudienceBinding extends PlainViewBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.audience_count, 1);
        VIEWS_WITH_IDS.put(R.id.audience_list, 2);
    }

    @NonNull
    public final TextView noticeLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public AudienceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private AudienceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        noticeLayout = (TextView) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
