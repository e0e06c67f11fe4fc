package com.huawei.hwmchat.util;

/**
 * Turns an emoji code of the chat text into what the input shows; the meeting chat has no emoji
 * pictures, so the code stays as text.
 */
public class TextTransformer {
    public CharSequence transform(String text) {
        return text;
    }
}
