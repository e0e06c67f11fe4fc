/*
 * Displays one sticker album row in a RecyclerView. The constructor looks up the row's views and
 * sizes their text from TextSizeHelper, and bind fills them from a StickerSet. bind stores that
 * StickerSet as the tag of both the add button and the whole row and makes the holder their click
 * listener, so onClick reads the set back from the clicked view's tag and forwards it to the
 * CallBack. The add button reads as added and is disabled when the set's isAdd flag equals 1. Each
 * method with a body first calls RedirectProxy.redirect and skips its own work when that reports
 * isSupport.
 */
package com.huawei.hwespace.module.stickermall.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.ui.TextSizeHelper;
import com.huawei.hwespace.module.sticker.glide.GlideStickerModel;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.im.esdk.device.DeviceUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class StickerAlbumHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView iconView;
    public TextView nameView;
    public TextView descriptionView;
    public TextView addButton;
    public View albumItemView;
    /**
     * Receives add and row clicks; the add path checks it for null before calling it, the row path
     * does not.
     */
    private CallBack callBack;
    private TextSizeHelper textSizeHelper;

    public StickerAlbumHolder(@NonNull View itemView, CallBack callback) {
        super(itemView);
        // View lookup runs only when the redirect does not report isSupport; otherwise every field
        // stays null.
        if (!RedirectProxy.redirect("StickerAlbumHolder(android.view.View,com.huawei.hwespace.module.stickermall.viewholder.StickerAlbumHolder$CallBack)",
                    new Object[]{itemView, callback}, this, RedirectController.com_huawei_hwespace_module_stickermall_viewholder_StickerAlbumHolder$PatchRedirect).isSupport) {
            textSizeHelper = new TextSizeHelper();
            this.callBack = callback;
            this.albumItemView = itemView.findViewById(R.id.rl_album_item);
            this.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            this.addButton = (TextView) itemView.findViewById(R.id.tv_add);
            // Sizes are applied in raw pixels (COMPLEX_UNIT_PX), so the helper's values are used
            // as pixel counts with no density scaling.
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHelper.getTitleTextSize());
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHelper.getContentTextSize());
            addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeHelper.getContentTextSize());
        }
    }

    /**
     * true shows im_sticker_added and disables the button so it stops taking clicks; false shows
     * im_sticker_add and enables it again, which matters when a recycled holder is rebound.
     */
    private void setAddBtnState(boolean isAdded) {
        if (RedirectProxy.redirect("setAddBtnState(boolean)", new Object[]{new Boolean(isAdded)}, this, RedirectController.com_huawei_hwespace_module_stickermall_viewholder_StickerAlbumHolder$PatchRedirect).isSupport) {
            return;
        }
        if (isAdded) {
            addButton.setText(R.string.im_sticker_added);
            addButton.setEnabled(false);
        } else {
            addButton.setText(R.string.im_sticker_add);
            addButton.setEnabled(true);
        }
    }

    public void bind(StickerSet stickerSet) {
        if (RedirectProxy.redirect("bind(com.huawei.hwespace.module.sticker.model.StickerSet)", new Object[]{stickerSet}, this, RedirectController.com_huawei_hwespace_module_stickermall_viewholder_StickerAlbumHolder$PatchRedirect).isSupport) {
            return;
        }
        // The set is kept as a view tag so the shared onClick can recover which album was tapped;
        // each bind overwrites the tags, so a recycled row reports its current set.
        addButton.setTag(stickerSet);
        addButton.setOnClickListener(this);
        albumItemView.setTag(stickerSet);
        albumItemView.setOnClickListener(this);
        // The icon loads through a GlideStickerModel built from the set's object id and CDN path;
        // dontAnimate and centerInside show it without a transition, scaled to fit inside the
        // view.
        GlideStickerModel glideModel = new GlideStickerModel().setObjectId(stickerSet.getObjectId()).setCdnPath(stickerSet.getCdnPath());

        RequestBuilder glideRequest = (RequestBuilder) Glide.with(iconView.getContext()).asDrawable().load(glideModel).dontAnimate();
        RequestBuilder glideRequest1 = (RequestBuilder) glideRequest.centerInside();
        glideRequest1.into(iconView);
        nameView.setText(stickerSet.getName());
        descriptionView.setText(stickerSet.getDescription());
        // Only an isAdd of exactly 1 counts as added; for example 0 or 2 both leave the button
        // enabled.
        setAddBtnState(stickerSet.getIsAdd() == 1);
    }

    /**
     * Callback interface.
     */
    public interface CallBack {
        /**
         * Add sticker album button click callback.
         *
         * @param stickerSet to be added
         */
        void onAddBtnClick(StickerSet stickerSet);

        /**
         * Sticker album item click callback.
         *
         * @param stickerSet to be checked
         */
        void onAlbumItemClick(StickerSet stickerSet);
    }

    @Override
    public void onClick(View view) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_hwespace_module_stickermall_viewholder_StickerAlbumHolder$PatchRedirect).isSupport) {
            return;
        }
        // Taps that DeviceUtil.isFastClick reports as too quick are dropped before any callback
        // runs.
        if (DeviceUtil.isFastClick()) {
            return;
        }

        // Dispatch is by view id, matching the two views that bind registered this holder on.
        if (view.getId() == R.id.tv_add) {
            StickerSet stickerSet = (StickerSet) view.getTag();
            // The tag's isAdd is checked again, so an already added set never reaches
            // onAddBtnClick.
            if (stickerSet.getIsAdd() != 1) {
                if (callBack != null) {
                    callBack.onAddBtnClick(stickerSet);
                }
            }

        } else if (view.getId() == R.id.rl_album_item) {
            StickerSet stickerSet = (StickerSet) view.getTag();
            callBack.onAlbumItemClick(stickerSet);
        }
    }
}
