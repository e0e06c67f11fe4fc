// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for the app:
// it asks each module's mapper (here the media service meeting's, the only module with data-binding layouts)
// for the binding of a layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = Collections.singletonList(
        new com.huawei.cloudservice.mediaserviceui.DataBinderMapperImpl());

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
