package com.huawei.welink.calendar.util.font;

import android.util.DisplayMetrics;

import com.huawei.welink.calendar.account.CalendarConfig;

/**
 * 日历文字大小(像素)，按系统字体缩放计算；字体设置变化后 refresh
 */
public class FontSizeManager {
    private static final FontSizeManager INSTANCE = new FontSizeManager();

    private float scaledDensity;

    public static FontSizeManager getInstance() {
        return INSTANCE;
    }

    /**
     * 重新读取字体缩放
     */
    public void refresh() {
        DisplayMetrics metrics = CalendarConfig.getApplicationContext().getResources().getDisplayMetrics();
        scaledDensity = metrics.scaledDensity;
    }

    private float px(float sp) {
        if (scaledDensity == 0) {
            refresh();
        }
        return sp * scaledDensity;
    }

    /**
     * 标题字号，像素
     *
     * @param view 标题
     */
    public void setTitleTextSize(android.widget.TextView view) {
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getTitleTextSize());
    }

    public float getTitleTextSize() {
        return px(17);
    }

    public float getPrimaryTextSize() {
        return px(16);
    }

    public float getContentTextSize() {
        return px(15);
    }

    public float getSecondaryTextSize() {
        return px(14);
    }

    public float getSubtitleTextSize() {
        return px(13);
    }

    public float getSubTextSize() {
        return px(13);
    }

    public float getSectionTextSize() {
        return px(13);
    }

    public float getDateTextSize() {
        return px(12);
    }

    public float getTextSize() {
        return getContentTextSize();
    }

    public float getContentSize() {
        return getContentTextSize();
    }

    public float getLabelTextSize() {
        return getSecondaryTextSize();
    }

    public float getMemberTextSize() {
        return getSecondaryTextSize();
    }

    public float getTitleSize() {
        return getTitleTextSize();
    }

    public float getSubTitleSize() {
        return getSubtitleTextSize();
    }

    /**
     * 标题用粗体
     */
    public void applyTitleFont(android.widget.TextView view) {
        view.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
    }

    public void applyFontSize(android.widget.TextView view) {
        setTitleTextSize(view);
    }

    public float getNormalTextSize() {
        return getContentTextSize();
    }

    public void applyTitleStyle(android.widget.TextView view) {
        applyTitleFont(view);
    }

    public float getPromptTextSize() {
        return getSecondaryTextSize();
    }
}
