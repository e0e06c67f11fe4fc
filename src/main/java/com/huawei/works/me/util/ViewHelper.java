package com.huawei.works.me.util;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.huawei.it.w3m.me.R;

/**
 * Applies the user's text size and the pressed-state row background to the views of a settings screen.
 */
public class ViewHelper {
    public static void applyTextSize(Activity activity, int sizeSp, int... textViewIds) {
        for (int id : textViewIds) {
            View view = activity.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            }
        }
    }

    public static void applyItemBackground(Activity activity, int... rowIds) {
        for (int id : rowIds) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.setBackgroundResource(R.drawable.me_setting_item_bg);
            }
        }
    }
}
