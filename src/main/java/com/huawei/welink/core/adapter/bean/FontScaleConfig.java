package com.huawei.welink.core.adapter.bean;

/**
 * Text sizes (sp) of the user's font mode, as the modules read them.
 */
public class FontScaleConfig {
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
    /** The body text size of list rows. */
    public int textSize;
    public int buttonSize;
    /**
     * Sizes the contacts entries read (text, entry title in sp, entry icon in px); the platform's
     * font modes set none of them, and 0 keeps the size the layout gives.
     */
    public int fontSize;
    /**
     * The first to fourth text sizes of the security screens; the platform's font modes set none of them either.
     */
    public int firstFontSize;
    public int secondFontSize;
    public int thirdFontSize;
    public int fourthFontSize;
    public int foldSameTopicTitle;
    public int autoDownloadTitle;
    /**
     * The font mode's scale against the standard size (1.0).
     */
    public float fontScale = 1f;
}
