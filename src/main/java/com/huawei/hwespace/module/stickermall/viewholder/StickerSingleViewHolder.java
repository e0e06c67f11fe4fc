/*
 * Shows one sticker's icon in a RecyclerView cell and reports taps on the cell to a Callback. The
 * constructor keeps the icon view and the callback; bind loads the image through Glide from a
 * GlideStickerModel and stores the StickerBean as the item view's tag, which the click listener
 * reads back to pass to onSingleItemClick. Each method with a body skips its own work when
 * RedirectProxy.redirect reports isSupport.
 */
package com.huawei.hwespace.module.stickermall.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.sticker.glide.GlideStickerModel;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * sticker mall ViewHolder.
 *
 */
public class StickerSingleViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    /**
     * May be null, in which case taps on the cell do nothing.
     */
    private Callback callback;

    public StickerSingleViewHolder(@NonNull View itemView, Callback callback) {
        super(itemView);
        if (!RedirectProxy.redirect("StickerSingleViewHolder(android.view.View,com.huawei.hwespace.module.stickermall.viewholder.StickerSingleViewHolder$Callback)", new Object[]{itemView, callback}, this, RedirectController.com_huawei_hwespace_module_stickermall_viewholder_StickerSingleViewHolder$PatchRedirect).isSupport) {
            // Assignments are skipped when the redirect reports isSupport, leaving both fields
            // null.
            this.iconView = itemView.findViewById(R.id.iv_icon);
            this.callback = callback;
        }
    }

/**
 * Bind data with view.
 */
public void bind(final StickerBean sticker) {
    if (RedirectProxy.redirect("bind(com.huawei.im.esdk.data.entity.StickerBean)", new Object[]{sticker}, this, RedirectController.com_huawei_hwespace_module_stickermall_viewholder_StickerSingleViewHolder$PatchRedirect).isSupport) {
        return;
    }
    // The model pairs the sticker's placeholder object id with its CDN download URL for Glide to
    // resolve.
    GlideStickerModel glideModel = new GlideStickerModel().setObjectId(sticker.getPlaceholderObjectId())
                .setCdnPath(sticker.getCdnDownloadUrl());
    // dontAnimate and centerInside show the image with no transition, scaled to fit inside the
    // view.
    RequestBuilder glideRequest = (RequestBuilder) Glide.with(iconView.getContext()).asDrawable().load(glideModel).dontAnimate();
    RequestBuilder glideRequest1 = (RequestBuilder) glideRequest.centerInside();
    glideRequest1.into(iconView);

    // The tag is reset on each bind, so a recycled cell reports the sticker it currently shows.
    itemView.setTag(sticker);
    itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_hwespace_module_stickermall_viewholder_StickerSingleViewHolder$1$PatchRedirect).isSupport) {
                return;
            }
            // The sticker comes from the clicked view's tag, so the callback receives whatever the
            // latest bind stored there.
            StickerBean sticker1 = (StickerBean) view.getTag();
            if (callback != null) {
                callback.onSingleItemClick(sticker1);
            }
        }
    });
}

    /**
     * Callback interface.
     */
    public interface Callback {
        /**
         * Sticker click callback.
         *
         * @param sticker clicked
         */
        void onSingleItemClick(StickerBean sticker);
    }
}
