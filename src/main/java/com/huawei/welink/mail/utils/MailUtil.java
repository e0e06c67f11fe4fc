package com.huawei.welink.mail.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import com.huawei.hwmail.eas.MailApi;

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

    /**
     * @return 当前邮箱以 POP3 收信
     */
    public static boolean isPop3ServerMail() {
        return "POP3".equalsIgnoreCase(MailApi.getProtocol());
    }

    /**
     * 标题文字加粗描边
     */
    public static void setTextStroke(TextView textView) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.8f);
    }

    /**
     * @param normal 平时的图标
     * @param pressed 按下时的图标
     * @return 随按下状态切换的图标
     */
    public static StateListDrawable addStateDrawable1(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
