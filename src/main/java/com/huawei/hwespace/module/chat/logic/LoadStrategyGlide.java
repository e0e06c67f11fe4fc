package com.huawei.hwespace.module.chat.logic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the chat screens' images with Glide: a sticker that is not to play is shown still (its first frame),
 * scaled by the request's density.
 */
public class LoadStrategyGlide implements LoadStrategy {
    @Override
    public void customEmotion(Context context, EmotionLoadRequest request, ImageView view) {
        float scale = request.density / 100f;
        if (request.animated) {
            Glide.with(context).load(request.getFile()).sizeMultiplier(scale).into(view);
        } else {
            Glide.with(context).asBitmap().load(request.getFile()).sizeMultiplier(scale).into(view);
        }
    }
}
