// Stand-in for androidx.databinding.DataBinderMapper of the data-binding runtime (the AAR part of
// androidx.databinding, which is not served): the data-binding compiler writes one per module (its
// DataBinderMapperImpl), which makes the binding class of a layout the module declares over an inflated view.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** The binding of the layout over its inflated root view, or null when the layout is not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
