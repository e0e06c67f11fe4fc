package com.huawei.works.contact.util;

import android.content.Context;
import android.widget.CheckBox;

/**
 * A picker check box in a CheckBoxState (DrawableUtils.setCheckBoxStatus).
 */
public final class CheckBoxUtil {
    private CheckBoxUtil() {
    }

    public static void setCheckState(Context context, CheckBox checkBox, int state) {
        DrawableUtils.setCheckBoxStatus(context, checkBox, state);
    }
}
