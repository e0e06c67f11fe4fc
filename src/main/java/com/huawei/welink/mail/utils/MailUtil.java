package com.huawei.welink.mail.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 邮件界面工具
 */
public final class MailUtil {
    private MailUtil() {
    }

    /**
     * @param context 上下文
     * @param drawableRes 图标
     * @param colorRes 颜色
     * @return 按颜色着色的图标
     */
    public static Drawable changeSvgColor(Context context, int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }
}
