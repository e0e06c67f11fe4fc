package com.huawei.works.videolive.common.widget;

import android.text.method.LinkMovementMethod;

/**
 * Lets the links of a live text be tapped.
 */
public class TextLinkMovement extends LinkMovementMethod {
    private static final TextLinkMovement INSTANCE = new TextLinkMovement();

    public static TextLinkMovement getInstance() {
        return INSTANCE;
    }
}
