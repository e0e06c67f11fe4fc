package com.huawei.works.contact.util;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.coreadapter.api.PlatformAdapterApi;
import com.huawei.welink.core.adapter.bean.FontScaleConfig;
import com.huawei.welink.core.adapter.bean.FontSizeBean;
import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.R;

/**
 * Text sizes of the user's font mode applied to the module's views.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** The sizes of the user's font mode; the platform's defaults when it has none. */
    public static FontScaleConfig getFontScaleConfig() {
        PlatformAdapterApi platform = CoreAdapter.wePlatformAPI();
        FontScaleConfig config = platform == null ? null : platform.getFontMode();
        return config == null ? new FontScaleConfig() : config;
    }

    public static TextSizes getFontConfig() {
        return getTextSizeConfig();
    }

    /** Sets the size (sp); a size of 0 (not set) leaves the view's own. */
    public static void setTextSize(TextView view, int sizeSp) {
        if (view != null && sizeSp > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    /** The font mode's sizes under the names the picker rows read: textSize and normalSize the body size. */
    public static class TextSizes extends FontScaleConfig {
        public int normalSize;
        public int subTitleSize;
        public int itemTextSize;
    }

    /** Text colours of the picker rows. */
    public static class Style {
        public int primaryTextColor;
        public int secondaryTextColor;
        public int color;
    }

    public static TextSizes getTextSizeConfig() {
        FontScaleConfig config = getFontScaleConfig();
        TextSizes sizes = new TextSizes();
        sizes.largeSize = config.largeSize;
        sizes.midSize = config.midSize;
        sizes.smallSize = config.smallSize;
        sizes.titleSize = config.titleSize;
        sizes.subtitleSize = config.subtitleSize;
        sizes.fontScale = config.fontScale;
        sizes.textSize = config.midSize;
        sizes.normalSize = config.midSize;
        sizes.subTitleSize = config.subtitleSize;
        sizes.itemTextSize = config.midSize;
        return sizes;
    }

    public static TextSizes getSizeConfig() {
        return getTextSizeConfig();
    }

    public static TextSizes getFontSizes() {
        return getTextSizeConfig();
    }

    public static TextSizes getTextSizes() {
        return getTextSizeConfig();
    }

    public static TextSizes getInstance() {
        return getTextSizeConfig();
    }

    public static FontSizeBean getFontSizeBean() {
        FontScaleConfig config = getFontScaleConfig();
        FontSizeBean bean = new FontSizeBean();
        bean.textSize = config.midSize;
        bean.fontScale = config.fontScale;
        return bean;
    }

    public static float getScaleFactor() {
        return getFontScaleConfig().fontScale;
    }

    public static Style getStyle() {
        Style style = new Style();
        style.primaryTextColor = ContextCompat.getColor(ContactsModule.getHostContext(), R.color.contacts_c333333);
        style.secondaryTextColor = ContextCompat.getColor(ContactsModule.getHostContext(), R.color.contacts_c999999);
        style.color = style.primaryTextColor;
        return style;
    }

    public static Style getTheme() {
        return getStyle();
    }

    public static void setTextColor(TextView view, int color) {
        if (view != null) {
            view.setTextColor(color);
        }
    }

    /** Sets the size (sp) of the text view under the id in the view. */
    public static void setTextSize(View parent, int sizeSp, int id) {
        View view = parent.findViewById(id);
        if (view instanceof TextView) {
            setTextSize((TextView) view, sizeSp);
        }
    }

    /** Sets the height (px) of the view, or of the view under the id in it. */
    public static void setHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = (int) height;
            view.setLayoutParams(params);
        }
    }

    public static void setHeight(View parent, float height, int id) {
        View view = parent.findViewById(id);
        if (view != null) {
            setHeight(view, height);
        }
    }

    /** Sets width and height (px) of the view under the id in the view. */
    public static void setSize(View parent, float size, int id) {
        View view = parent.findViewById(id);
        if (view != null && view.getLayoutParams() != null) {
            view.getLayoutParams().width = (int) size;
            setHeight(view, size);
        }
    }

    /** Gives the text views in a list row the body size of the user's font mode. */
    public static void applyTextSize(View view) {
        if (view instanceof TextView) {
            setTextSize((TextView) view, getFontScaleConfig().midSize);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextSize(group.getChildAt(i));
            }
        }
    }

    public static void applyTextSize(TextView view, int sizeSp) {
        setTextSize(view, sizeSp);
    }

    public static void adjustDeptItemView(View view) {
        applyTextSize(view);
    }

    public static void adjustItemView(View view) {
        applyTextSize(view);
    }

    public static void adjustUserItemView(View view) {
        applyTextSize(view);
    }

    public static void applyFontScale(View view) {
        applyTextSize(view);
    }

    public static void applyItemStyle(View view) {
        applyTextSize(view);
    }

    public static void applyItemTheme(View view) {
        applyTextSize(view);
    }

    public static void applyStyle(View view) {
        applyTextSize(view);
    }

    public static void applyUserItemStyle(View view) {
        applyTextSize(view);
    }

    public static void applyViewStyle(View view) {
        applyTextSize(view);
    }

    public static void initView(View view) {
        applyTextSize(view);
    }

    public static void initItemStyle(View view) {
        applyTextSize(view);
    }

    public static void setViewHeight(View view, int height) {
        setHeight(view, height);
    }

    public static void setViewHeight(View parent, float height, int id) {
        setHeight(parent, height, id);
    }

    /** Sets width and height (px) of the view under the id; a size of 0 (not set) leaves the view's own. */
    public static void setViewSize(View parent, float size, int id) {
        if (size > 0) {
            setSize(parent, size, id);
        }
    }

    public static void setChildTextSize(View parent, int sizeSp, int id) {
        setTextSize(parent, sizeSp, id);
    }

    public static float getFontScale() {
        return getFontScaleConfig().fontScale;
    }

    public static float getScale() {
        return getFontScaleConfig().fontScale;
    }

    public static TextSizes getConfig() {
        return getTextSizeConfig();
    }

    /** Sets the size in pixels. */
    public static void setTextSize(TextView view, float sizePx) {
        if (view != null && sizePx > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
    }

    /** The font mode's sizes (sp) by the role of the text: a button's, a title's. */
    public static class FontLevels {
        public int buttonLevel;
        public int titleLevel;
    }

    public static FontLevels getFontSizeConfig() {
        FontScaleConfig config = getFontScaleConfig();
        FontLevels levels = new FontLevels();
        levels.buttonLevel = config.buttonSize;
        levels.titleLevel = config.titleSize;
        return levels;
    }

    /** Sets the size (sp) of a role's level; 0 (not set) leaves the view's own. */
    public static void setTextSizeByLevel(TextView view, int level) {
        setTextSize(view, level);
    }

    public static void decorateItemView(View view) {
        applyItemStyle(view);
    }
}
