/*
 * Loads the album cover into its ImageView for EmotionAlbumActivity and then lets the view's
 * height follow the image. showDetail creates one per cover load. Glide delivers the image through
 * onResourceReady, which casts it to Drawable and passes it to applyDrawable. The override of h
 * goes through setDrawable instead. Both paths set the image on the inherited d field, cast to
 * ImageView.
 */
package com.huawei.hwespace.module.chat.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class EmotionImageTarget extends ImageViewTarget {
    /**
     * The activity whose cover this target fills, passed in by showDetail.
     */
    final EmotionAlbumActivity activity;

    /**
     * The ImageView goes to the superclass constructor; the redirect result is not used, so
     * construction always completes.
     */
    EmotionImageTarget(EmotionAlbumActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
        if (RedirectProxy.redirect("EmotionAlbumActivity$1(com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity,android.widget.ImageView)",
                new Object[]{activity, view}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$1$PatchRedirect)
                .isSupport) {
        }
    }

    /**
     * Casts the resource to Drawable and routes it through setDrawable; a resource that is not a
     * Drawable throws ClassCastException.
     */
    @Override
    protected void setResource(@Nullable Object resource) {
        if (RedirectProxy.redirect("setResource(java.lang.Object)", new Object[]{resource}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$1$PatchRedirect).isSupport) {
            return;
        }
        setDrawable((Drawable) resource);
    }

    /**
     * Runs the superclass's ready handling first and then changes the layout height, so the size
     * change comes after the image handling.
     */
    public void applyDrawable(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        if (RedirectProxy.redirect("onResourceReady(android.graphics.drawable.Drawable,com.bumptech.glide.request.transition.Transition)",
                new Object[]{resource, transition}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$1$PatchRedirect).isSupport) {
            return;
        }
        super.onResourceReady(resource, transition);
        // 封面图高度随图片自适应
        ViewGroup.LayoutParams lp = ((ImageView) view).getLayoutParams();
        // WRAP_CONTENT lets the cover's height adapt to the loaded image instead of a fixed layout
        // height.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((ImageView) view).setLayoutParams(lp);
    }

    /**
     * Sets the drawable directly on the d view; a null resource clears the image.
     */
    public void setDrawable(@Nullable Drawable resource) {
        if (RedirectProxy.redirect("setResource(android.graphics.drawable.Drawable)", new Object[]{resource}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$1$PatchRedirect).isSupport) {
            return;
        }
        ((ImageView) view).setImageDrawable(resource);
    }

    /**
     * Narrows Glide's untyped callback to the Drawable form handled by applyDrawable.
     */
    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition f) {
        if (RedirectProxy.redirect("onResourceReady(java.lang.Object,com.bumptech.glide.request.transition.Transition)",
                new Object[]{resource, f}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$1$PatchRedirect).isSupport) {
            return;
        }
        applyDrawable((Drawable) resource, f);
    }

    /**
     * Public entry that runs only the superclass onResourceReady, skipping the height change in
     * applyDrawable.
     */
    @CallSuper
    public void hotfixCallSuper__onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition f) {
        super.onResourceReady(resource, f);
    }

    /**
     * Runs the superclass h directly, bypassing the override above.
     */
    @CallSuper
    public void hotfixCallSuper__setResource(Object resource) {
        throw new AbstractMethodError();
    }
}
