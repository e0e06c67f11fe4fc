package com.huawei.hwespace.module.chat.logic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.huawei.hwespace.R;

import java.io.File;

/**
 * Loads the IM's picture files through Glide. A sticker that is not to play is shown still (its first frame),
 * scaled by the request's density and kept within its size limit.
 */
public class LoadStrategyGlide implements LoadStrategy {
    @Override
    public void full(Context context, String path, ImageView view, int placeholder) {
        RequestBuilder<?> request = Glide.with(context).load(new File(path));
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(view);
    }

    @Override
    public void preview(Context context, String path, ImageView view, int placeholder) {
        RequestBuilder<?> request = Glide.with(context).load(new File(path));
        Object size = view.getTag(R.id.im_tag_img_size);
        if (size instanceof Integer) {
            request = request.override((Integer) size);
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(view);
    }

    @Override
    public void customEmotion(Context context, EmotionLoadRequest request, ImageView view) {
        RequestBuilder<?> builder = request.animated ? Glide.with(context).load(request.getFile())
                : Glide.with(context).asBitmap().load(request.getFile());
        builder = builder.sizeMultiplier(request.density / 100f).skipMemoryCache(!request.useCache);
        if (request.sizeLimit > 0) {
            builder = builder.override((int) (request.sizeLimit * context.getResources().getDisplayMetrics().density));
        }
        builder.into(view);
    }
}
