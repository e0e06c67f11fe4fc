/*
 * Connects a hold-item layout to typed view fields through AndroidX data binding, with no bound
 * variables or expressions. The public constructor has mapBindings collect six views into an
 * array, with the root in slot 0 and slots 1 to 5 filled from sViewsWithIds. The private
 * constructor then casts those slots into the base class's fields and finishes with invalidateAll.
 * Later rebinds only clear the dirty mask.
 */
package com.huawei.cloudservice.mediaserviceui.e;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.cloudservice.mediaserviceui.R;

public class HoldItemBinding extends HoldItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings stays true until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout constraintLayout;

    // Views with ids, mapped to their binding index
    static {
        sViewsWithIds.put(R.id.iv_hold_icon, 1);
        sViewsWithIds.put(R.id.ll_opera, 2);
        sViewsWithIds.put(R.id.tv_hold_remove, 3);
        sViewsWithIds.put(R.id.tv_hold_access, 4);
        sViewsWithIds.put(R.id.tv_hold_name, 5);
    }

    public HoldItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the highest index in sViewsWithIds (5) plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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

    private HoldItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the index order: slot 4
        // comes before 5 and 3. Moving an id therefore means updating both the table and these
        // casts.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The local field count passed to super is 0, so no observable is registered and nothing can
     * mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
