package com.huawei.it.w3m.core.font;

/**
 * The user's font mode under the names the public-account pages read (sp; icons in dp), with the avatar and head
 * styles of their rows (0: round).
 */
public class FontConfig {
    public int fontSize;
    public int textSizeLevel;
    public int titleTextSize;
    public int primarySize;
    public int primaryTextSize;
    public int secondarySize;
    public int secondaryTextSize;
    public int subTextSize;
    public int tertiarySize;
    public int tertiaryTextSize;
    public int largeTextSize;
    public int mediumTextSize;
    public int smallTextSize;
    public int titleSize;
    public int dateSize;
    public int timeSize;
    public int contentSize;
    public int descriptionSize;
    public int textSize;
    public int newsTextSize;
    public int nameTextSize;
    public int countTextSize;
    /** The size of a row's icon (dp). */
    public int iconSize;
    public int avatarStyle;
    public int headStyle;
    public int headTag;
    public String avatarUrl;
    public String userId;

    public FontConfig(FontMode mode) {
        fontSize = mode.midSize;
        textSizeLevel = mode.midSize;
        titleTextSize = mode.titleSize;
        primarySize = mode.midSize;
        primaryTextSize = mode.midSize;
        secondarySize = mode.contentSize;
        secondaryTextSize = mode.contentSize;
        subTextSize = mode.contentSmallSize;
        tertiarySize = mode.smallSize;
        tertiaryTextSize = mode.smallSize;
        largeTextSize = mode.largeSize;
        mediumTextSize = mode.midSize;
        smallTextSize = mode.smallSize;
        titleSize = mode.titleSize;
        dateSize = mode.tipSize;
        timeSize = mode.tipSize;
        contentSize = mode.contentSize;
        descriptionSize = mode.contentSize;
        textSize = mode.midSize;
        newsTextSize = mode.titleSmallSize;
        nameTextSize = mode.midSize;
        countTextSize = mode.smallSize;
        iconSize = mode.avatarSize;
    }
}
