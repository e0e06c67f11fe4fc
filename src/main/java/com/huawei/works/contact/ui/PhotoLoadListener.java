/*
 * Receives the result of the large-picture Glide request started in
 * PreviewMePhotoActivity.loadPicture. A loaded bitmap is wrapped in a BitmapRunnable and posted to
 * the main handler so it runs on the main thread; failures are only logged.
 */
package com.huawei.works.contact.ui;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.huawei.works.contact.util.HandlerHolder;
import com.huawei.works.contact.util.LogUtil;

public class PhotoLoadListener implements RequestListener<Bitmap> {

    final PreviewMePhotoActivity activity;

    PhotoLoadListener(PreviewMePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap>
            target, DataSource dataSource, boolean isFirstResource) {
        HandlerHolder.getInstance().getMainHandler().post(new BitmapRunnable(this, resource));
        // Returning false lets Glide carry on with its normal delivery to the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap>
            target, boolean isFirstResource) {
        LogUtil.warn("onLoadFailed", e);
        // After a failure the preview shown from the intent or default avatar stays in place.
        return false;
    }
}
