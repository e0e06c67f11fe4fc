package com.huawei.hwespace.module.chat.logic;

import android.content.Context;
import android.widget.ImageView;

/**
 * How the chat screens load images into their views.
 */
public interface LoadStrategy {
    /** Shows the sticker of the request in the view. */
    void customEmotion(Context context, EmotionLoadRequest request, ImageView view);
}
