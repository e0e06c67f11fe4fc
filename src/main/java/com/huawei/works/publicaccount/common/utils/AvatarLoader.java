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

    public static void setHeight(View root, int px, int id) {
        setViewHeight(root, px, id);
    }

    public static void setImageSize(View root, float dp, int id) {
        setViewSize(root, dp, id);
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
    /** Shows an avatar image by its address (rounded by the user's head style 0, square otherwise). */
    public static void load(View root, String url, int id) {
        View view = root.findViewById(id);
        if (view instanceof android.widget.ImageView) {
            CommonUtils.loadImage((android.widget.ImageView) view, url, 9,
                    com.huawei.works.publicaccount.R.drawable.pubsub_ic_default_avatar,
                    com.huawei.works.publicaccount.R.drawable.pubsub_ic_default_avatar);
        }
    }

    /** Shows a user's avatar by the user's id (through the contacts module). */
    public static void loadAvatar(View root, String userId, int id) {
        String url = null;
        try {
            Object result = com.huawei.it.w3m.appmanager.router.AppRouter.getInstance().openUri(root.getContext(),
                    "method://welink.contacts/getUserIconUrl?userId=" + android.net.Uri.encode(userId));
            url = result == null ? null : result.toString();
        } catch (Exception e) {
            LogUtils.warn("AvatarLoader", "no avatar for " + userId);
        }
        load(root, url, id);
    }

    /** Round heads (style 0) are clipped to a circle; others keep their corners. */
    public static void applyHeadStyle(View root, int headStyle, int id) {
        View view = root.findViewById(id);
        if (view != null) {
            view.setClipToOutline(headStyle == 0);
        }
    }

    public static void setAvatarStyle(android.widget.ImageView view, int avatarStyle, int id) {
        view.setClipToOutline(avatarStyle == 0);
        view.setTag(id, avatarStyle);
    }

    public static void setTag(android.widget.ImageView view, int tag, int id) {
        view.setTag(id, tag);
    }
}
