package com.huawei.hwespace.module.sticker.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/**
 * Gives Glide the loader of sticker files: a GlideStickerModel is fetched by OkHttpUrlStickerLoader (named in the
 * manifest's meta-data, read by Glide as it starts).
 */
public class StickerGlideModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(GlideStickerModel.class, InputStream.class, new OkHttpUrlStickerLoader.Factory());
    }
}
