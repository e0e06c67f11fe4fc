/*
 * Maps a four-view dialog layout onto the base class's fields through data binding. It binds no
 * variables, so executeBindings only clears the dirty mask. mapBindings puts the root in slot 0
 * and fills slots 1 to 3 from sViewsWithIds. The private constructor casts them in the base
 * constructor's order and then requests a first rebind.
 */
package com.huawei.cloudservice.mediaserviceui.e;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.cloudservice.mediaserviceui.R;

public class HowlingDialogBinding extends HowlingDialogBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1L keeps hasPendingBindings true until the first pass, and invalidateAll resets it to 0x1.
     */
    private long dirtyFlags = -1L;

    // Views with ids, mapped to their binding index
    static {
        sViewsWithIds.put(R.id.close_howling_detect_dialog, 1);
        sViewsWithIds.put(R.id.stop_detect, 2);
        sViewsWithIds.put(R.id.open_mic, 3);
    }

    public HowlingDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private HowlingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as the LinearLayout argument, so contentLayout is the root
        // view itself. Slot 3 is passed before slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // That is why the root's tag is cleared through contentLayout before setRootTag attaches
        // this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
