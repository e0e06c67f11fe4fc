package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;

import com.huawei.hwmmobileconfui.R;

/**
 * The float window of a phone paired as a meeting room's control pad.
 */
public class ControlPadFloatWindowView extends BaseFloatWindowView {
    private final ControlPadFloatType type;

    public ControlPadFloatWindowView(Context context, ControlPadFloatType type) {
        super(context);
        this.type = type;
        addText(context.getString(R.string.hwmconf_float_window_return));
    }
}
