/*
 * Supplies the views for an AdapterView of sticker entities. Position 0 is an add tile and every
 * other position is a sticker tile. getView either inflates a new view through initViewHolder or
 * rebinds a recycled one through handleViewHolder, using the holder stored as the view's tag. A
 * sticker with no local path shows a loading layout and is handed to the downloader; a sticker
 * with a path is drawn by the load strategy. Each method first passes its call to RedirectProxy
 * and, when that reports support, returns the redirected result instead of running its own body.
 */
package com.huawei.hwespace.module.chat.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.logic.EmotionLoadRequest;
import com.huawei.hwespace.module.chat.logic.LoadStrategy;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.hwespace.module.favstickers.model.FavStickerDownloader;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.module.um.MediaResourceManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

public class StickerSingleTabAdapter extends BaseAdapter {
    /**
     * Only assigned in the constructor; setItems clears and refills this same list rather than
     * replacing it.
     */
    private List<FavStickerEntity> items;
    /**
     * Shared by every holder and asked to fetch any entity whose local path is empty.
     */
    private FavStickerDownloader favStickerDownloader;
    private LoadStrategy loadStrategy;
    private Context context;

    /**
     * Keeps the image and loading views of one sticker tile so that rebinding does not repeat
     * findViewById. bind makes exactly one of the two views visible.
     */
    public class ContentViewHolder {
        ImageView contentImage;
        RelativeLayout loadingLayout;

        public ContentViewHolder(View view) {
            if (RedirectProxy.redirect("StickerSingleTabAdapter$ContentViewHolder(com.huawei.hwespace.module.chat.ui.StickerSingleTabAdapter,android.view.View)", new Object[]{StickerSingleTabAdapter.this, view}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$ContentViewHolder$PatchRedirect).isSupport) {
                return;
            }
            this.contentImage = view.findViewById(R.id.iv_stickers_content);
            this.loadingLayout = view.findViewById(R.id.rl_loading);
        }

        void bind(int position, View view) {
            if (RedirectProxy.redirect("bind(int,android.view.View)", new Object[]{new Integer(position), view}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$ContentViewHolder$PatchRedirect).isSupport) {
                return;
            }
            // Sticker positions read the entity at the same index in items, so the position must
            // be below items.size() or get throws.
            FavStickerEntity favStickerEntity = items.get(position);
            // The keyed tag keeps the entity on the view next to the holder, which occupies the
            // unkeyed tag, so neither tag overwrites the other.
            view.setTag(R.id.im_resourceKey, favStickerEntity);
            String localPath = favStickerEntity.getLocalPath();
            // A null or empty path means the file is not local yet: show the loading layout and
            // request a download. The image appears only when the tile is bound again after the
            // path has been set.
            if (TextUtils.isEmpty(localPath)) {
                loadingLayout.setVisibility(View.VISIBLE);
                contentImage.setVisibility(View.GONE);
                favStickerDownloader.download(favStickerEntity);
            } else {
                loadingLayout.setVisibility(View.GONE);
                contentImage.setVisibility(View.VISIBLE);

                // A fresh request is built on each bind, with a size limit of 100 and caching
                // turned off, and the load strategy draws it into contentImage.
                EmotionLoadRequest emotionLoadRequest = new EmotionLoadRequest(
                        MediaResourceManager.getInstance(), localPath);
                emotionLoadRequest.sizeLimit = 100;
                emotionLoadRequest.useCache = false;
                loadStrategy.customEmotion(context, emotionLoadRequest, contentImage);
            }
        }
    }

    /**
     * Holds no views. It exists so that the add tile's tag is not a ContentViewHolder, which
     * handleViewHolder then skips.
     */
    public class AddViewHolder {
        public AddViewHolder(View view) {
            if (RedirectProxy.redirect("StickerSingleTabAdapter$AddViewHolder(com.huawei.hwespace.module.chat.ui.StickerSingleTabAdapter,android.view.View)", new Object[]{StickerSingleTabAdapter.this, view}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$AddViewHolder$PatchRedirect).isSupport) {
                return;
            }
        }
    }

    /**
     * Starts with an empty list. The context is kept for inflating layouts and for the load
     * strategy.
     */
    public StickerSingleTabAdapter(Context context) {
        if (RedirectProxy.redirect("StickerSingleTabAdapter(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.items = new ArrayList<>();
        this.favStickerDownloader = new FavStickerDownloader();
        this.loadStrategy = new LoadStrategyGlide();
        this.context = context;
    }

    private void handleViewHolder(int position, View view) {
        if (RedirectProxy.redirect("handleViewHolder(int,android.view.View)", new Object[]{new Integer(position), view}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Only sticker tiles are rebound; a recycled add tile carries an AddViewHolder tag and is
        // returned unchanged.
        Object tag = view.getTag();
        if (tag instanceof ContentViewHolder) {
            ContentViewHolder viewHolder = (ContentViewHolder) tag;
            viewHolder.bind(position, view);
        }
    }

    private View initViewHolder(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("initViewHolder(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Picks the layout by view type. For example, position 0 gives type 1 and the add layout,
        // while position 3 gives type 0 and a sticker layout.
        return getItemViewType(position) == 1 ? newAddView(parent) : newContentView(position, parent);
    }

    private View newAddView(ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newAddView(android.view.ViewGroup)", new Object[]{parent}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false so that the parent's layout params apply while the AdapterView
        // attaches the view itself.
        View convertView = inflater.inflate(R.layout.im_sticker_single_item_add, parent, false);
        convertView.setTag(new AddViewHolder(convertView));
        return convertView;
    }

    private View newContentView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newContentView(int,android.view.ViewGroup)", new Object[]{new Integer(position), parent}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.im_fav_sticker_item_content, parent, false);
        ContentViewHolder viewHolder = new ContentViewHolder(convertView);
        // Binds right away because a freshly inflated view is returned without passing through
        // handleViewHolder.
        viewHolder.bind(position, convertView);
        convertView.setTag(viewHolder);
        return convertView;
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // The count equals the list size; the add tile does not add an extra position.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Long) result.result).longValue();
        }
        // Ids are just positions, so they do not follow an entity across setItems.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Type 1 is the add tile and type 0 is a sticker. Both must stay below getViewTypeCount so
        // that recycled views match their type.
        return position == 0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return ((Integer) result.result).intValue();
        }
        // Two types, matching the 0 and 1 from getItemViewType; the framework only passes back a
        // convertView of the same type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)", new Object[]{new Integer(position), convertView, parent}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // A null convertView means there is nothing to recycle, so inflate and bind in one step;
        // otherwise reuse the view and rebind it.
        if (convertView == null) {
            convertView = initViewHolder(position, parent);
        } else {
            handleViewHolder(position, convertView);
        }
        return convertView;
    }

    public void setItems(List<FavStickerEntity> entities) {
        if (RedirectProxy.redirect("setItems(java.util.List)", new Object[]{entities}, this, RedirectController.com_huawei_hwespace_module_chat_ui_StickerSingleTabAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Changes the list without calling notifyDataSetChanged, so callers must notify for the
        // view to refresh. A null list makes addAll throw a NullPointerException after the old
        // items are already cleared.
        items.clear();
        items.addAll(entities);
    }

    /**
     * Reaches BaseAdapter's own getItemViewType, bypassing the override above; BaseAdapter returns
     * 0.
     */
    @CallSuper
    public int hotfixCallSuper__getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Reaches BaseAdapter's own getViewTypeCount, bypassing the override above; BaseAdapter
     * returns 1.
     */
    @CallSuper
    public int hotfixCallSuper__getViewTypeCount() {
        return super.getViewTypeCount();
    }
}
