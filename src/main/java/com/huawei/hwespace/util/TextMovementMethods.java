package com.huawei.hwespace.util;

import android.text.method.LinkMovementMethod;

/**
 * Lets the links of a message's text be tapped.
 */
public class TextMovementMethods extends LinkMovementMethod {
    private static final TextMovementMethods INSTANCE = new TextMovementMethods();

    public static TextMovementMethods getInstance() {
        return INSTANCE;
    }
}
