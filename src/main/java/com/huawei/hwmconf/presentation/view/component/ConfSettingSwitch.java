package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of a meeting setting; it is described by the setting's text for accessibility.
 */
public class ConfSettingSwitch extends SwitchCompat {
    private int textRes;

    public ConfSettingSwitch(Context context) {
        super(context);
    }

    public ConfSettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
        if (textRes != 0) {
            setContentDescription(getContext().getString(textRes));
        }
    }
}
