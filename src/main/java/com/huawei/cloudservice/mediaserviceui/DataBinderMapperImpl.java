package com.huawei.cloudservice.mediaserviceui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.cloudservice.mediaserviceui.e.AttendeeListBinding;
import com.huawei.cloudservice.mediaserviceui.e.AudienceBinding;
import com.huawei.cloudservice.mediaserviceui.e.SearchSetHostBindingImpl;

/**
 * The module's data-binding layouts and their bindings (as the data-binding compiler writes it): a layout's root
 * carries the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.uconf_framgent_search_set_host) {
            if ("layout/uconf_framgent_search_set_host_0".equals(tag)) {
                return new SearchSetHostBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for uconf_framgent_search_set_host is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.uconf_fragment_user_and_wait_list
                && "layout/uconf_fragment_user_and_wait_list_0".equals(tag)) {
            return new AttendeeListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.wise_fragment_audience && "layout/wise_fragment_audience_0".equals(tag)) {
            return new AudienceBinding(bindingComponent, view);
        }
        return null;
    }
}
