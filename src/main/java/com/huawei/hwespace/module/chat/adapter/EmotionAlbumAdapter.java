/*
 * Lists stickers as grid cells and loads each image through Glide. The caller hands over the list
 * with setStickers, and getCount reports zero until then. getView inflates a cell only when no
 * view is given for reuse, keeps a ViewHolder in the view's tag, and calls bindView every time.
 * bindView starts a Glide request that ends in an ImageTarget. When the drawable arrives,
 * ImageTarget replaces the icon's gray background with a transparent one and shows the image. Each
 * method first consults RedirectProxy.redirect and returns its result when isSupport is set.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.sticker.glide.GlideStickerModel;
import com.huawei.im.esdk.common.app.AppContext;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

public class EmotionAlbumAdapter extends BaseAdapter {
    /**
     * This field is package-private so ImageTarget can reach its resources through the adapter.
     * The same context is used for inflating cells.
     */
    Context context;
    /**
     * Holds the caller's list by reference, not a copy. setStickers only swaps the reference and
     * does not itself refresh the view.
     */
    private List<StickerBean> stickers;

    /**
     * Caches the icon and name views of one inflated cell, so a reused cell needs no findViewById.
     * It is stored as the item view's tag.
     */
    public static class ViewHolder {
        public ImageView icon;
        public TextView nameText;

        public ViewHolder(View itemView) {
            if (RedirectProxy.redirect("EmotionAlbumAdapter$ViewHolder(android.view.View)", new Object[]{itemView}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$ViewHolder$PatchRedirect).isSupport) {
                return;
            }
            // Both ids must exist in the im_emotion_gird_item layout. Otherwise the fields stay
            // null and inflateItemView fails when it uses them.
            this.icon = (ImageView) itemView.findViewById(R.id.iv_custom_emotion);
            this.nameText = (TextView) itemView.findViewById(R.id.tv_custom_emotion_name);
        }
    }

    public EmotionAlbumAdapter(Context context2) {
        if (!RedirectProxy.redirect("EmotionAlbumAdapter(android.content.Context)", new Object[]{context2}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect).isSupport) {
            this.context = context2;
        }
    }

    /**
     * The index is not checked here. A position outside the list throws from List.get, and a null
     * list throws NullPointerException.
     */
    public StickerBean getSticker(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect);
        return !redirect.isSupport ? this.stickers.get(position) : (StickerBean) redirect.result;
    }

    /**
     * Passing null is allowed. getCount then returns 0, so getView is not asked for any cell.
     */
    public void setStickers(List<StickerBean> stickers2) {
        if (!RedirectProxy.redirect("setMediaResources(java.util.List)", new Object[]{stickers2}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect).isSupport) {
            this.stickers = stickers2;
        }
    }

    // BaseAdapter leaves these methods abstract, so there is no super implementation to reach.
    @CallSuper
    public int hotfixCallSuper__getCount() {
        throw new AbstractMethodError();
    }

    @CallSuper
    public Object hotfixCallSuper__getItem(int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public long hotfixCallSuper__getItemId(int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public View hotfixCallSuper__getView(int position, View convertView, ViewGroup parent) {
        throw new AbstractMethodError();
    }

    public int getCount() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect);
        // A list that is null or not yet set counts as empty.
        return !redirect.isSupport ? (this.stickers != null ? this.stickers.size() : 0) : ((Integer) redirect.result).intValue();
    }

    public Object getItem(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect);
        // This delegates to getSticker, so the same bounds rule applies.
        return !redirect.isSupport ? getSticker(position) : redirect.result;
    }

    public long getItemId(int position) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect);
        // The id is simply the position, so it changes whenever the list order changes.
        return !redirect.isSupport ? (long) position : ((Long) redirect.result).longValue();
    }

    // Shows the loaded sticker on a transparent background.
    class ImageTarget extends com.bumptech.glide.request.target.ImageViewTarget {
        /**
         * The outer adapter, kept so setResource can read the transparent colour from its context.
         */
        final EmotionAlbumAdapter adapter;

        ImageTarget(EmotionAlbumAdapter emotionAlbumAdapter, ImageView imageView) {
            super(imageView);
            this.adapter = emotionAlbumAdapter;
            boolean isSupport = RedirectProxy.redirect("EmotionAlbumAdapter$1(com.huawei.hwespace.module.chat.adapter.EmotionAlbumAdapter,android.widget.ImageView)", new Object[]{emotionAlbumAdapter, imageView}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$1$PatchRedirect).isSupport;
        }

        /**
         * This is Glide's untyped callback. It casts to Drawable and forwards to the overload
         * below, so a resource of any other type throws ClassCastException.
         */
        @Override
        protected void setResource(@Nullable Object obj) {
            if (!RedirectProxy.redirect("setResource(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$1$PatchRedirect).isSupport) {
                setResource((Drawable) obj);
            }
        }

        /**
         * The icon was given a gray background at inflation, and it also shows a gray placeholder
         * while loading. Swapping in a transparent background here stops transparent stickers from
         * sitting on gray. A null resource leaves the icon with no image.
         */
        protected void setResource(@Nullable Drawable resource) {
            if (!RedirectProxy.redirect("setResource(android.graphics.drawable.Drawable)", new Object[]{resource}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$1$PatchRedirect).isSupport) {
                ColorDrawable colorDrawable = new ColorDrawable(this.adapter.context.getResources().getColor(R.color.im_transparent));
                ((ImageView) this.view).setBackground(colorDrawable);
                ((ImageView) this.view).setImageDrawable(resource);
            }
        }

        /**
         * Lets a patch reach the parent's setResource when it replaces it.
         */
        @CallSuper
        public void hotfixCallSuper__setResource(Object obj) {
            throw new AbstractMethodError();
        }
    }

    private void bindView(StickerBean stickerBean, ViewHolder holder) {
        if (!RedirectProxy.redirect("bindHolderView(com.huawei.im.esdk.data.entity.StickerBean,com.huawei.hwespace.module.chat.adapter.EmotionAlbumAdapter$ViewHolder)", new Object[]{stickerBean, holder}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect).isSupport) {
            // The image to load is identified by the sticker's placeholder object id and its CDN
            // download URL. A plain colour placeholder shows until the load finishes. A new
            // ImageTarget is created for each bind, so every call to getView starts its own
            // request.
            GlideStickerModel model = new GlideStickerModel().setObjectId(stickerBean.getPlaceholderObjectId()).setCdnPath(stickerBean.getCdnDownloadUrl());
            ((com.bumptech.glide.RequestBuilder) Glide.with(holder.icon.getContext()).load(model).placeholder(new ColorDrawable(AppContext.getContext().getColor(R.color.im_color_F5F5F5)))).into(new ImageTarget(this, holder.icon));
        }
    }

    private View inflateItemView(StickerBean stickerBean, ViewGroup parent) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("initViewHolder(com.huawei.im.esdk.data.entity.StickerBean,android.view.ViewGroup)", new Object[]{stickerBean, parent}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        // attachToRoot is false, so the parent only supplies layout params. The AdapterView adds
        // the returned view itself, because adding it here would be rejected by the AdapterView.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.im_emotion_gird_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // This gray fill stays visible behind the icon until ImageTarget sets a transparent
        // background.
        holder.icon.setBackgroundColor(Color.parseColor("#f5f5f5"));
        // The name label is hidden and takes no space; the cell shows only the
        // icon.
        holder.nameText.setVisibility(View.GONE);
        // getView casts this tag back to ViewHolder, so every cell it receives must come from this
        // method.
        itemView.setTag(holder);
        return itemView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_EmotionAlbumAdapter$PatchRedirect);
        if (redirect.isSupport) {
            return (View) redirect.result;
        }
        // The sticker is fetched before the convertView check, so new and recycled cells bind the
        // same way.
        StickerBean sticker = getSticker(position);
        if (convertView == null) {
            convertView = inflateItemView(sticker, parent);
        }
        // Binding runs on every call, so a recycled cell starts loading the sticker for its new
        // position.
        bindView(sticker, (ViewHolder) convertView.getTag());
        return convertView;
    }
}
