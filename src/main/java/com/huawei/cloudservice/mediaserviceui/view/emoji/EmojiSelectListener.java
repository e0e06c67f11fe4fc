package com.huawei.cloudservice.mediaserviceui.view.emoji;

import android.graphics.drawable.Drawable;

/**
 * Told of the emoji panel's keys: an emoji (its text and picture, if any) or backspace.
 */
public interface EmojiSelectListener {
    void onBackspace();

    void onEmojiSelected(String key, Drawable drawable);
}
