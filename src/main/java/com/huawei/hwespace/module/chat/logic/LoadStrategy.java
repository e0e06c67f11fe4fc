package com.huawei.hwespace.module.chat.logic;

import android.content.Context;
import android.widget.ImageView;

/**
 * How the IM screens load a picture file into a view: whole (the original) or as a preview; a sticker as its
 * request asks.
 */
public interface LoadStrategy {
    /** The file shown whole (a GIF plays); placeholder: a drawable shown meanwhile (0: none). */
    void full(Context context, String path, ImageView view, int placeholder);

    /** The file shown as a preview, at most the size the view's im_tag_img_size tag gives (if any). */
    void preview(Context context, String path, ImageView view, int placeholder);

    /** Shows the sticker of the request in the view. */
    void customEmotion(Context context, EmotionLoadRequest request, ImageView view);
}
