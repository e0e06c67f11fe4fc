/*
 * Backs a grid of custom emotions, turning each CustomEmotionEntity in a caller-supplied list into
 * a cell that shows either an image with a name or a sticker download state. getView inflates or
 * recycles a cell and hands it to bindHolderView. bindHolderView picks one of three image sources:
 * a drawable bundled under the entity's resource name, the sticker path in bindStickerEntity, or a
 * URL resolved into a MediaResource and loaded through the Glide-based LoadStrategy. Sticker cells
 * read their state from StickerCache and StickerDownloader and can start a download on tap. Every
 * method first asks RedirectProxy; when the result reports isSupport, its result replaces the
 * body.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.hwespace.R;
import com.huawei.hwespace.module.chat.logic.EmotionLoadRequest;
import com.huawei.hwespace.module.chat.logic.LoadStrategy;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.hwespace.module.sticker.StickerCache;
import com.huawei.hwespace.module.sticker.StickerDownloader;
import com.huawei.hwespace.util.EmotionResourceUtil;
import com.huawei.im.esdk.common.platform.AppContext;
import com.huawei.im.esdk.common.platform.NetworkUtil;
import com.huawei.im.esdk.data.entity.CustomEmotionEntity;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.entity.StickerBean;
import com.huawei.im.esdk.data.entity.StickerEntity;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;
import com.huawei.im.esdk.device.DeviceUtil;
import com.huawei.im.esdk.module.um.MediaResourceManager;
import com.huawei.im.esdk.module.um.UrlMediaResolver;
import com.huawei.im.esdk.utils.UrlUtil;
import com.huawei.it.w3m.widget.toast.ToastUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.ArrayList;

/**
 * Custom emotion adapter
 *
 */
public class CustomEmotionAdapter extends BaseAdapter {
    /**
     * Caches the six child views of one grid cell so recycled cells are rebound without repeating
     * the lookups; it is attached to the cell's root view as its tag.
     */
    public static class ViewHolder {
        public ImageView image;

        public TextView nameText;

        public ViewGroup contentLayout;

        public ViewGroup loadLayout;

        public ImageView loadingView;

        public TextView downloadText;

        public ViewHolder(View v) {
            if (RedirectProxy.redirect("CustomEmotionAdapter$ViewHolder(android.view.View)", new Object[]{v}, this,
                    RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$ViewHolder$PatchRedirect).isSupport) {
                return;
            }
            // Every id is looked up in the view passed in, so that view must be inflated from the
            // cell layout or the fields come back null.
            image = (ImageView) v.findViewById(R.id.iv_custom_emotion);
            nameText = (TextView) v.findViewById(R.id.tv_custom_emotion_name);
            loadingView = (ImageView) v.findViewById(R.id.im_loading_view);
            downloadText = (TextView) v.findViewById(R.id.im_download_text);
            contentLayout = (ViewGroup) v.findViewById(R.id.layout_content);
            loadLayout = (ViewGroup) v.findViewById(R.id.layout_load);
        }
    }

    /**
     * Not copied and null until setMediaResources is called; getCount treats null as an empty
     * grid.
     */
    private ArrayList<CustomEmotionEntity> mediaResources;

    private Context context;

    /**
     * Used only for entities with no bundled drawable that are not stickers.
     */
    private LoadStrategy loadStrategy;

    /**
     * Created lazily by getRotateAnimation and then reused by every cell that shows the spinner.
     */
    private Animation rotateAnimation;

    public CustomEmotionAdapter(Context context) {
        if (RedirectProxy.redirect("CustomEmotionAdapter(android.content.Context)", new Object[]{context}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect).isSupport) {
            return;
        }
        // If the redirect handles construction, this line and the next do not run, so loadStrategy
        // and context stay null.
        loadStrategy = new LoadStrategyGlide();
        this.context = context;

    }

    @Override
    public int getCount() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCount()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // A list that was never set yields 0, so the grid renders no cells instead of failing.
        if (null != mediaResources) {
            return mediaResources.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return result.result;
        }
        // Delegates so getItem and getEntityAt return the same object for a position.
        return getEntityAt(position);
    }

    public CustomEmotionEntity getEntityAt(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItem(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return (CustomEmotionEntity) result.result;
        }
        // Has no bounds or null check: the list must already be set and the position must lie in
        // 0..getCount()-1.
        return mediaResources.get(position);
    }

    @Override
    public long getItemId(int position) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemId(int)", new Object[]{new Integer(position)}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Long) result.result;
        }
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("getView(int,android.view.View,android.view.ViewGroup)",
                new Object[]{new Integer(position), convertView, parent}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        CustomEmotionEntity entity = getEntityAt(position);
        View rootView;
        // With no view to recycle, a new cell is inflated and bound; otherwise the old cell is
        // rebound in place and keeps its ViewHolder tag.
        if (null == convertView) {
            rootView = initViewHolder(entity, parent);
        } else {
            rootView = convertView;
            handleViewHolder(rootView, entity);
        }
        return rootView;
    }

    private View initViewHolder(CustomEmotionEntity entity, ViewGroup parent) {
        RedirectProxy.Result result = RedirectProxy.redirect("initViewHolder(com.huawei.im.esdk.data.entity.CustomEmotionEntity,android.view.ViewGroup)",
                new Object[]{entity, parent}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return (View) result.result;
        }
        // Passing parent with attachToRoot false gives the cell the parent's layout params without
        // adding it, as the adapter contract expects.
        View rootView = LayoutInflater.from(context).inflate(R.layout.im_emotion_gird_item, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        bindHolderView(entity, holder);
        // The tag must be set here, because handleViewHolder finds the holder only through it.
        rootView.setTag(holder);
        return rootView;
    }

    private void handleViewHolder(View rootView, CustomEmotionEntity entity) {
        if (RedirectProxy.redirect("handleViewHolder(android.view.View,com.huawei.im.esdk.data.entity.CustomEmotionEntity)",
                new Object[]{rootView, entity}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect).isSupport) {
            return;
        }
        Object obj = rootView.getTag();
        // A recycled view without a ViewHolder tag is returned unchanged and shows whatever it
        // held before.
        if (obj instanceof ViewHolder) {
            bindHolderView(entity, (ViewHolder) obj);
        }
    }

    private void bindHolderView(CustomEmotionEntity entity, ViewHolder holder) {
        if (RedirectProxy.redirect("bindHolderView(com.huawei.im.esdk.data.entity.CustomEmotionEntity,com.huawei.hwespace.module.chat.adapter.CustomEmotionAdapter$ViewHolder)",
                new Object[]{entity, holder}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect).isSupport) {
            return;
        }

        // Resets both layouts first because a recycled cell may still be in the loading state that
        // bindStickerEntity left on it.
        holder.loadLayout.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.VISIBLE);
        int resId = EmotionResourceUtil.getDrawableResId(context, entity.getResName());
        // A positive id means a drawable matching the entity's resource name is bundled, and that
        // drawable wins even for stickers.
        if (resId > 0) {
            holder.image.setImageResource(resId);
        } else if (entity instanceof StickerEntity) {
            bindStickerEntity((StickerEntity) entity, holder);
        } else {
            // The remote URL is resolved into a MediaResource and wrapped in an InstantMessage
            // built by create, so the load request carries a message as well as the resource.
            MediaResource resource = new UrlMediaResolver(entity.getrUrl()).resolve();
            if (null != resource) {
                EmotionLoadRequest request = new EmotionLoadRequest(MediaResourceManager.getInstance(),
                    create(resource), resource);
                request.density = 100;
                request.useCache = true;
                loadStrategy.customEmotion(context, request, holder.image);
            } else {
                // When the URL cannot be resolved the image view is left untouched and a recycled
                // cell keeps its previous picture; only a log line records the miss.
                Logger.error("eSpaceApp", "null == resource:" + UrlUtil.toLogString(entity.getrUrl()));
            }
        }

        resId = EmotionResourceUtil.getStringResId(context, entity.getResName());
        // Stickers are left alone here because bindStickerEntity sets their name; other entities
        // without a bundled string get an empty name so a recycled cell shows no stale text.
        if (resId > 0) {
            holder.nameText.setText(resId);
        } else if (!(entity instanceof StickerEntity)) {
            holder.nameText.setText("");
        }
    }

    private Animation getRotateAnimation() {
        RedirectProxy.Result result = RedirectProxy.redirect("getRotateAnimation()", new Object[0], this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Animation) result.result;
        }
        // Loaded with the application context rather than the adapter's, and only once per
        // adapter.
        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.welink_widget_dialog_spiner_processing);
        }
        return rotateAnimation;
    }

    private void bindStickerEntity(StickerEntity entity, ViewHolder holder) {
        if (RedirectProxy.redirect("bindStickerEntity(com.huawei.im.esdk.data.entity.StickerEntity,com.huawei.hwespace.module.chat.adapter.CustomEmotionAdapter$ViewHolder)",
                new Object[]{entity, holder}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Reads the sticker's download status and switches the cell layout: status 0 shows the
        // static image and name, status 1 shows the spinning loader, and any other value shows the
        // tappable download text.
        String loadPath = entity.getStaticFilePath();
        // The status is read separately for each branch test, so the two checks can see different
        // values if the download state changes in between.
        if (getDownloadStatus(entity) == 0) {
            holder.loadLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.nameText.setText(entity.getName());
            // Loaded straight from the static file path with Glide, not through loadStrategy.
            Glide.with(context)
                    .load(loadPath)
                    .into(holder.image);
        } else if (getDownloadStatus(entity) == 1) {
            holder.loadLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.loadingView.startAnimation(getRotateAnimation());
            holder.loadingView.setVisibility(View.VISIBLE);
            holder.downloadText.setVisibility(View.INVISIBLE);
        } else {
            holder.loadLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            // Clears any spin left from an earlier loading state before hiding the loader.
            holder.loadingView.clearAnimation();
            holder.loadingView.setVisibility(View.GONE);
            holder.downloadText.setVisibility(View.VISIBLE);
            // A new listener replaces the previous one each time the cell is rebound, so a tap
            // always acts on the entity bound most recently.
            holder.downloadText.setOnClickListener(v -> {
                if (RedirectProxy.redirect("lambda$bindStickerEntity$0(com.huawei.hwespace.module.chat.adapter.CustomEmotionAdapter$ViewHolder,com.huawei.im.esdk.data.entity.StickerEntity,android.view.View)",
                        new Object[]{holder, entity, v}, this,
                        RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect).isSupport) {
                    return;
                }
                // Ignores repeated taps that DeviceUtil flags as blocked.
                if (DeviceUtil.isClickBlocked()) {
                    return;
                }

                // Offline taps show only the offline toast and leave the download text visible.
                if (!NetworkUtil.isConnected()) {
                    ToastUtil.makeText(AppContext.getContext(), AppContext.getContext().getString(R.string.im_offlinetip), null).show();
                    return;
                }
                // Switches the cell to the spinner at once, before the download starts; later
                // states appear only when the cell is bound again.
                holder.loadingView.startAnimation(getRotateAnimation());
                holder.loadingView.setVisibility(View.VISIBLE);
                holder.downloadText.setVisibility(View.INVISIBLE);
                clickToDownload(entity);
            });
        }
    }

    private int getDownloadStatus(StickerEntity entity) {
        RedirectProxy.Result result = RedirectProxy.redirect("getDownloadStatus(com.huawei.im.esdk.data.entity.StickerEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // A null sticker gives -1, which sends bindStickerEntity into the download-text branch.
        if (entity == null) {
            return -1;
        }
        // The status is looked up through the StickerBean that StickerCache returns for the
        // entity, not taken from the entity itself.
        StickerBean bean = StickerCache.INSTANCE.getSticker(entity);
        return StickerDownloader.getInstance().getStatus(bean);
    }

    private void clickToDownload(StickerEntity entity) {
        if (RedirectProxy.redirect("clickToDownload(com.huawei.im.esdk.data.entity.StickerEntity)",
                new Object[]{entity}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect).isSupport) {
            return;
        }
        // A null sticker is ignored, so the tap leaves only the spinner shown.
        if (entity == null) {
            return;
        }
        StickerBean bean = StickerCache.INSTANCE.getSticker(entity);
        StickerDownloader.getInstance().downloadSticker(bean);
    }

    /**
     * Stores the caller's list as is; refreshing the grid afterwards is left to the caller, since
     * nothing here calls notifyDataSetChanged.
     */
    public void setMediaResources(ArrayList<CustomEmotionEntity> mediaResources) {
        if (RedirectProxy.redirect("setMediaResources(java.util.ArrayList)", new Object[]{mediaResources}, this,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.mediaResources = mediaResources;
    }

    private static InstantMessage create(MediaResource mediaResource) {
        RedirectProxy.Result result = RedirectProxy.redirect("create(com.huawei.im.esdk.data.unifiedmessage.MediaResource)",
                new Object[]{mediaResource}, null,
                RedirectController.com_huawei_hwespace_module_chat_adapter_CustomEmotionAdapter$PatchRedirect);
        if (result.isSupport) {
            return (InstantMessage) result.result;
        }
        // The message carries the resource's media type and original content, and its id is the
        // current time in milliseconds, so two messages built in the same millisecond share an id.
        InstantMessage message = new InstantMessage();
        message.setMsgContentType(mediaResource.getMediaType());
        message.setContent(mediaResource.getOriginalContent());
        message.setId(System.currentTimeMillis());
        message.setMediaRes(mediaResource);
        return message;
    }

    /**
     * Invoking this directly always throws AbstractMethodError; its body does nothing else.
     */
    @CallSuper
    public int hotfixCallSuper__getCount() {
        throw new AbstractMethodError();
    }

    /**
     * Invoking this directly always throws AbstractMethodError; its body does nothing else.
     */
    @CallSuper
    public Object hotfixCallSuper__getItem(int i) {
        throw new AbstractMethodError();
    }

    /**
     * Invoking this directly always throws AbstractMethodError; its body does nothing else.
     */
    @CallSuper
    public long hotfixCallSuper__getItemId(int i) {
        throw new AbstractMethodError();
    }

    /**
     * Invoking this directly always throws AbstractMethodError; its body does nothing else.
     */
    @CallSuper
    public View hotfixCallSuper__getView(int i, View view, ViewGroup group) {
        throw new AbstractMethodError();
    }
}
