package com.huawei.works.publicaccount.common.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Applies the user's font and avatar size settings to the views of a list row.
 */
public class AvatarLoader {
    public static void setTextSize(View root, float sp, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            }
        }
    }

    public static void setViewHeight(View root, int px, int id) {
        View view = root.findViewById(id);
        if (view != null && view.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = px;
            view.setLayoutParams(lp);
        }
    }

    public static void setViewSize(View root, float dp, int id) {
        View view = root.findViewById(id);
        if (view != null && view.getLayoutParams() != null) {
            int px = CommonUtils.dip2px(root.getContext(), dp);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = px;
            lp.height = px;
            view.setLayoutParams(lp);
        }
    }
}
