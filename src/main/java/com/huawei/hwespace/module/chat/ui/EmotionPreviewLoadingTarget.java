/*
 * Loads a sticker into the preview popup's ImageView and swaps a loading spinner in and out around
 * the load. AlbumEmotionPreview.showEmotion creates one for every sticker it shows. onLoadStarted
 * hides the image, finds the WeLoadingView with id loading_view in the image's root view and shows
 * it. When the image arrives, onResourceReady and applyDrawable, or h and setDrawable, hide the
 * spinner, show the image and set the drawable on the inherited d field. loadingView is found only
 * in onLoadStarted, so the later steps check it for null.
 */
package com.huawei.hwespace.module.chat.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity.AlbumEmotionPreview;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class EmotionPreviewLoadingTarget extends ImageViewTarget {
    /**
     * The preview popup that started this load.
     */
    final AlbumEmotionPreview albumPreview;
    /**
     * Null until onLoadStarted finds it in the root view; the ready paths skip hiding it while it
     * is still null.
     */
    WeLoadingView loadingView;

    /**
     * The redirect result is not used, so construction always completes.
     */
    EmotionPreviewLoadingTarget(AlbumEmotionPreview albumPreview, ImageView view) {
        super(view);
        this.albumPreview = albumPreview;
        if (RedirectProxy.redirect("EmotionAlbumActivity$AlbumEmotionPreview$1(com.huawei.hwespace.module.chat.ui.EmotionAlbumActivity$AlbumEmotionPreview,android.widget.ImageView)",
                new Object[]{albumPreview, view}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$1$PatchRedirect)
                .isSupport) {
        }
    }

    /**
     * Casts to Drawable and uses setDrawable, which hides the spinner without changing the image
     * view's own visibility.
     */
    @Override
    protected void setResource(@Nullable Object resource) {
        if (RedirectProxy.redirect("setResource(java.lang.Object)", new Object[]{resource}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$1$PatchRedirect).isSupport) {
            return;
        }
        setDrawable((Drawable) resource);
    }

    /**
     * Makes the image visible again after onLoadStarted hid it, hides the spinner, and sets the
     * drawable once more after the superclass handling.
     */
    public void applyDrawable(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        if (RedirectProxy.redirect("onResourceReady(android.graphics.drawable.Drawable,com.bumptech.glide.request.transition.Transition)",
                new Object[]{resource, transition}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$1$PatchRedirect).isSupport) {
            return;
        }
        super.onResourceReady(resource, transition);
        ((ImageView) view).setVisibility(View.VISIBLE);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        ((ImageView) view).setImageDrawable(resource);
    }

    /**
     * A null resource clears the image; the spinner is still hidden.
     */
    public void setDrawable(@Nullable Drawable resource) {
        if (RedirectProxy.redirect("setResource(android.graphics.drawable.Drawable)", new Object[]{resource}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$1$PatchRedirect).isSupport) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        ((ImageView) view).setImageDrawable(resource);
    }

    /**
     * The image is hidden while loading, so the spinner alone marks the cell until a ready path
     * shows the image again.
     */
    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        if (RedirectProxy.redirect("onLoadStarted(android.graphics.drawable.Drawable)", new Object[]{placeholder}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$1$PatchRedirect).isSupport) {
            return;
        }
        // 加载表情列，展示loadingView
        ((ImageView) view).setVisibility(View.GONE);
        // Searches from the root view, because the loading view sits outside the image's own
        // subtree in the popup layout.
        loadingView = ((ImageView) view).getRootView().findViewById(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Narrows Glide's untyped callback to Drawable for applyDrawable.
     */
    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition f) {
        if (RedirectProxy.redirect("onResourceReady(java.lang.Object,com.bumptech.glide.request.transition.Transition)",
                new Object[]{resource, f}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_EmotionAlbumActivity$AlbumEmotionPreview$1$PatchRedirect).isSupport) {
            return;
        }
        applyDrawable((Drawable) resource, f);
    }

    /**
     * Public entry that runs only the superclass onLoadStarted, without the spinner handling
     * above.
     */
    @CallSuper
    public void hotfixCallSuper__onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    /**
     * Runs only the superclass onResourceReady, skipping the visibility changes in applyDrawable.
     */
    @CallSuper
    public void hotfixCallSuper__onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition f) {
        super.onResourceReady(resource, f);
    }

    /**
     * Runs the superclass h directly, bypassing this class's override.
     */
    @CallSuper
    public void hotfixCallSuper__setResource(Object resource) {
        throw new AbstractMethodError();
    }
}
