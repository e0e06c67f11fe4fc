/*
 * Supplies the cells of a favourite-sticker grid from an internal copy of a FavStickerEntity list.
 * The view at position 0 is an "add" cell and every other position is a content cell. getView
 * either inflates a new cell through initViewHolder, which picks the layout by view type, or
 * rebinds a recycled one through handleViewHolder. ContentViewHolder.bind either draws the
 * sticker's local file through the Glide-based LoadStrategy or, when no local path exists yet,
 * shows a loading layout and asks FavStickersManager to download it. Every method first offers the
 * call to RedirectProxy and returns the redirected result when it reports isSupport.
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
import com.huawei.hwespace.module.favstickers.model.FavStickersManager;
import com.huawei.im.esdk.data.entity.FavStickerEntity;
import com.huawei.im.esdk.module.um.MediaResourceManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;
import java.util.List;

public class FavStickerAdapter extends BaseAdapter {

    /**
     * View types must stay in the range 0 to getViewTypeCount() - 1, so with a count of 2 only 0
     * and 1 are valid.
     */
    private static final int CONTENT_VIEW_TYPE = 0;

    // The first position always shows the "add sticker" entry.
    private static final int ADD_VIEW_TYPE = 1;

    private Context context;

    /**
     * Shared by all content cells, so every sticker image goes through the same Glide-backed
     * strategy.
     */
    private LoadStrategy loadStrategy;

    /**
     * Receives download requests for stickers that have no local file yet.
     */
    private FavStickersManager favStickersManager;

    /**
     * Owned by the adapter; callers' lists are only copied in, never kept.
     */
    private List<FavStickerEntity> stickers;

    public FavStickerAdapter(Context context, List<FavStickerEntity> stickers, FavStickersManager favStickersManager) {
        // When the redirect handles construction, the method returns before any field is set, so
        // every field stays null.
        if (RedirectProxy.redirect("FavStickerAdapter(android.content.Context,java.util.List,com.huawei.hwespace.module.favstickers.model.FavStickersManager)",
                new Object[]{context, stickers, favStickersManager}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A fresh list means later clear() calls in setItems never modify the list the caller
        // passed in.
        this.stickers = new ArrayList<>();

        loadStrategy = new LoadStrategyGlide();

        this.context = context;
        this.favStickersManager = favStickersManager;

        this.stickers.addAll(stickers);
    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // The null check covers an instance whose constructor was redirected and so never created
        // the list; in that case the grid shows no cells.
        return (stickers != null) ? stickers.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // Throws IndexOutOfBoundsException for a position outside 0 to size - 1, as List.get does.
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        // The position doubles as the id, so ids are not stable across setItems calls that reorder
        // stickers.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{new Integer(position)},
                this, RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Only position 0 gets the add type; for example, positions 1, 2 and 3 all return
        // CONTENT_VIEW_TYPE.
        if (0 == position) {
            return ADD_VIEW_TYPE;
        } else {
            return CONTENT_VIEW_TYPE;
        }
    }

    @Override
    public int getViewTypeCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getViewTypeCount()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Must match the two type constants, so the framework keeps separate recycle pools and a
        // convertView always has the same type as the requested position.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)",
                new Object[]{new Integer(position), convertView, parent}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View view;
        // A null convertView means no recycled cell of this type is available, so a new cell and
        // holder are created.
        if (convertView == null) {
            view = initViewHolder(position, parent);
        } else {
            view = convertView;
            // A recycled cell keeps its inflated children and holder tag, so only the data binding
            // is redone.
            handleViewHolder(position, view);
        }
        return view;
    }

    private View initViewHolder(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("initViewHolder(int,android.view.ViewGroup)",
                new Object[]{new Integer(position), parent}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // The type check routes position 0 to the add layout; any other position is inflated and
        // bound immediately.
        return (getItemViewType(position) == ADD_VIEW_TYPE) ? newAddView(parent) : newContentView(position, parent);
    }

    private void handleViewHolder(int position, View view) {
        if (RedirectProxy.redirect("handleViewHolder(int,android.view.View)", new Object[]{new Integer(position), view}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The holder was stored as the view's plain tag when the cell was inflated; an
        // AddViewHolder needs no rebinding because the add cell shows no per-item data.
        Object holder = view.getTag();
        if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder)holder).bind(position, view);
        }
    }

    private View newAddView(ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newAddView(android.view.ViewGroup)", new Object[]{parent},
                this, RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Inflating with attachToRoot false lets the grid add the view itself while still using
        // the parent's layout parameters.
        View addView = LayoutInflater.from(context).inflate(R.layout.im_fav_sticker_item_add, parent, false);
        AddViewHolder addViewHolder = new AddViewHolder(addView);
        addView.setTag(addViewHolder);
        return addView;
    }

    private View newContentView(int position, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("newContentView(int,android.view.ViewGroup)",
                new Object[]{new Integer(position), parent}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.im_fav_sticker_item_content, parent, false);
        ContentViewHolder contentViewHolder = new ContentViewHolder(contentView);
        // Binding happens before the holder is set as the plain tag; bind writes only a keyed tag,
        // so the two tags do not collide.
        contentViewHolder.bind(position, contentView);
        contentView.setTag(contentViewHolder);
        return contentView;
    }

    public void setItems(List<FavStickerEntity> items) {
        if (RedirectProxy.redirect("setItems(java.util.List)", new Object[]{items}, this,
                RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$PatchRedirect).isSupport) {
            return;
        }
        // The list is cleared and refilled in place rather than reassigned, so the copied contents
        // replace the old ones while the adapter keeps its own list.
        this.stickers.clear();
        this.stickers.addAll(items);
    }

    /**
     * Calls the BaseAdapter implementation directly, bypassing this class's override.
     */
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
    public int hotfixCallSuper__getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @CallSuper
    public View hotfixCallSuper__getView(int position, View convertView, ViewGroup parent) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public int hotfixCallSuper__getViewTypeCount() {
        return super.getViewTypeCount();
    }

    /**
     * Holds only the add icon; its constructor looks the icon up once so recycled add cells need
     * no further lookups.
     */
    public class AddViewHolder {

        ImageView addImage;

        public AddViewHolder(View view) {
            if (RedirectProxy.redirect("FavStickerAdapter$AddViewHolder(com.huawei.hwespace.module.chat.ui.FavStickerAdapter,android.view.View)",
                    new Object[]{FavStickerAdapter.this, view}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$AddViewHolder$PatchRedirect).isSupport) {
                return;
            }
            addImage = (ImageView) view.findViewById(R.id.iv_add_stickers);
        }
    }

    /**
     * Caches the image and loading views of a content cell so that bind can toggle them without a
     * findViewById call each time.
     */
    public class ContentViewHolder {

        ImageView stickerImage;

        RelativeLayout loadingLayout;

        public ContentViewHolder(View view) {
            if (RedirectProxy.redirect("FavStickerAdapter$ContentViewHolder(com.huawei.hwespace.module.chat.ui.FavStickerAdapter,android.view.View)",
                    new Object[]{FavStickerAdapter.this, view}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$ContentViewHolder$PatchRedirect).isSupport) {
                return;
            }
            stickerImage = (ImageView) view.findViewById(R.id.iv_stickers_content);
            loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_loading);
        }

        /**
         * Switches the cell between the loading state and the image state according to whether the
         * sticker has a local path.
         */
        void bind(int position, View view) {
            if (RedirectProxy.redirect("bind(int,android.view.View)", new Object[]{new Integer(position), view}, this,
                    RedirectController.com_huawei_hwespace_module_chat_ui_FavStickerAdapter$ContentViewHolder$PatchRedirect).isSupport) {
                return;
            }
            // Reads the adapter's list directly with the raw adapter position as its index.
            FavStickerEntity favStickerEntity = stickers.get(position);

            // The keyed tag stores the entity alongside the holder in the plain tag, so code
            // holding only the view can recover which sticker it shows.
            view.setTag(R.id.im_resourceKey, favStickerEntity);

            String path = favStickerEntity.getLocalPath();
            // The flag is true when the path is null or empty, meaning no local file is recorded
            // yet.
            boolean isExist = TextUtils.isEmpty(path);

            if (isExist) {
                loadingLayout.setVisibility(View.VISIBLE);
                stickerImage.setVisibility(View.GONE);

                // The cell stays in the loading state after this call; nothing here redraws it
                // once the download finishes.
                favStickersManager.download(favStickerEntity);
            } else {
                loadingLayout.setVisibility(View.GONE);
                stickerImage.setVisibility(View.VISIBLE);

                // The request pairs the media resource manager with the local file path the
                // strategy will load.
                EmotionLoadRequest emotionLoadRequest = new EmotionLoadRequest(MediaResourceManager.getInstance(), path);
                emotionLoadRequest.density = 100;
                // The request is marked as not animated, so this grid asks the strategy for a
                // static sticker image.
                emotionLoadRequest.animated = false;
                loadStrategy.customEmotion(context, emotionLoadRequest, stickerImage);
            }
        }
    }
}
