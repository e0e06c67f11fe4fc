package com.huawei.welink.core.adapter.bean;

/**
 * The text size (sp) of list rows in the user's font mode, and the mode's scale against the standard size.
 */
public class FontSizeBean {
    public int textSize;
    public float fontScale = 1f;
}
