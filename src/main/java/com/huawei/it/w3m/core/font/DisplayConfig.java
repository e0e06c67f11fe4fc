package com.huawei.it.w3m.core.font;

/**
 * The text size (sp) that settings rows show, from the user's font size.
 */
public class DisplayConfig {
    public final int fontSize;

    public DisplayConfig(int fontSize) {
        this.fontSize = fontSize;
    }
}
