package com.huawei.cloudservice.mediaserviceui.e;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediaserviceui.BR;
import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.fragment.HostDialogView;

/**
 * The set-host page's binding: slot 0 is the root, slot 1 the confirm button (tag binding_1), whose click goes to
 * hostView.onConfirmClick; slots 2 to 4 are the views with ids.
 */
public class SearchSetHostBindingImpl extends SearchSetHostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.user_list, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView confirmButton;

    private ConfirmClickListener confirmClickListener;

    // Bit 0 (0x1): hostView changed; bit 1 (0x2): full rebind requested
    private long dirtyFlags = -1L;

    public SearchSetHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchSetHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EditText) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (TextView) bindings[1];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hostView == variableId) {
            setHostView((HostDialogView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHostView(@Nullable HostDialogView HostView) {
        this.hostView = HostView;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hostView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HostDialogView view = hostView;
        ConfirmClickListener confirmListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (view != null) {
                if (this.confirmClickListener == null) {
                    this.confirmClickListener = new ConfirmClickListener();
                }
                confirmListener = this.confirmClickListener.setValue(view);
            }
            this.confirmButton.setOnClickListener(confirmListener);
        }
    }

    /**
     * Forwards the confirm button's click to the page; null (no listener) while there is no page.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        private HostDialogView value;

        public ConfirmClickListener setValue(HostDialogView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }
}
