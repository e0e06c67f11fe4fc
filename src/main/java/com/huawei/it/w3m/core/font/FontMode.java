package com.huawei.it.w3m.core.font;

/**
 * Text sizes (sp) of one font mode, scaled by the user's font percent.
 */
public class FontMode {
    public int largeSize;
    public int midSize;
    public int smallSize;
    public int headlineSize;
    public int subtitleSize;
    public int captionSize;
    public int titleSize;
    public int titleSmallSize;
    public int contentSize;
    public int contentSmallSize;
    public int tipSize;
    public int labelSize;
    public int buttonSize;
    public int avatarSize;

    public FontMode(float percent) {
        largeSize = scale(20, percent);
        midSize = scale(16, percent);
        smallSize = scale(12, percent);
        headlineSize = scale(24, percent);
        subtitleSize = scale(18, percent);
        captionSize = scale(12, percent);
        titleSize = scale(17, percent);
        titleSmallSize = scale(15, percent);
        contentSize = scale(14, percent);
        contentSmallSize = scale(13, percent);
        tipSize = scale(12, percent);
        labelSize = scale(11, percent);
        buttonSize = scale(16, percent);
        avatarSize = scale(40, percent);
    }

    private static int scale(int size, float percent) {
        return Math.round(size * percent);
    }
}
