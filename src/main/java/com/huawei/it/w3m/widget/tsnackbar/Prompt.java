package com.huawei.it.w3m.widget.tsnackbar;

/**
 * Kinds of the app's short prompts.
 */
public class Prompt {
    public static final int NORMAL = 0;
    public static final int WARNING = 1;
}
