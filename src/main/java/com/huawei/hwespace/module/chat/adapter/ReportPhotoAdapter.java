/*
 * Shows up to nine report photos in a RecyclerView grid, followed by an add tile while fewer than
 * nine are held. getItemCount and getItemViewType work out the layout from the size of the shared
 * photos list. onCreateViewHolder inflates an add tile for type 1 and a photo tile otherwise, and
 * onBindViewHolder passes each holder to its own bind method. Tapping the add tile opens an image
 * picker limited to the free slots, and tapping a photo opens ReportPhotoActivity with its path.
 * Tapping delete removes the photo from the list, tells the activity if it implements
 * PhotoDeleteNotify, and redraws. Each method first calls RedirectProxy.redirect, and when the
 * result's isSupport is set, it returns that result (or nothing) instead of running its body.
 */
package com.huawei.hwespace.module.chat.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.data.entity.MediaItemEntity;
import com.huawei.hwespace.module.chat.logic.EmotionLoadRequest;
import com.huawei.hwespace.module.chat.logic.LoadStrategy;
import com.huawei.hwespace.module.chat.logic.LoadStrategyGlide;
import com.huawei.hwespace.module.report.ui.ReportPhotoActivity;
import com.huawei.im.esdk.module.um.MediaResourceManager;
import com.huawei.it.w3m.widget.imagepicker.model.ImagePickerMode;
import com.huawei.it.w3m.widget.picker.AttachmentListHolder;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.List;

public class ReportPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * The caller's list is read and changed in place rather than copied, so its current size
     * decides the item count and view types at every call.
     */
    private List<MediaItemEntity> photos;
    private LayoutInflater inflater;
    private LoadStrategy loadStrategy;

    /**
     * The activity must not be null: the inflater is taken from it here, and it is used later to
     * load images, start the picker and start ReportPhotoActivity.
     */
    public ReportPhotoAdapter(Activity activity, List<MediaItemEntity> photos) {
        // When isSupport is set, the constructor returns before any field is assigned, leaving
        // loadStrategy, activity, photos and inflater unset.
        if (RedirectProxy.redirect("ReportPhotoAdapter(android.app.Activity,java.util.List)", new Object[]{activity, photos}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$PatchRedirect).isSupport) {
            return;
        }
        this.loadStrategy = new LoadStrategyGlide();
        this.activity = activity;
        this.photos = photos;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Loads the image for a photo tile from itemEntity's file name, resolved against
     * MediaResourceManager.getMediaDir(). An entity with a null or empty path is skipped, and the
     * tile keeps whatever it showed before.
     */
    private void bindHolderView(MediaItemEntity itemEntity, ImageView imagePath, View progressBar){
        if (RedirectProxy.redirect("bindHolderView(com.huawei.hwespace.data.entity.MediaItemEntity,android.widget.ImageView,android.view.View)", new Object[]{itemEntity,imagePath,progressBar}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$PatchRedirect).isSupport) {
            return;
        }
        String fileName = itemEntity.getFilePath();
        if (TextUtils.isEmpty(fileName)){
            return;
        }
        imagePath.setVisibility(View.VISIBLE);
        // size and animate are set on the request before it goes to loadStrategy.customEmotion,
        // together with the activity and the target view.
        EmotionLoadRequest loadRequest = new EmotionLoadRequest(MediaResourceManager.getMediaDir(), fileName);
        loadRequest.density = 100;
        loadRequest.animated = false;
        loadStrategy.customEmotion(activity, loadRequest, imagePath);
    }

    /**
     * limitNum caps how many images can be chosen and comes from the add tile as 9 minus the
     * current count. The picker is started from the activity with request code 100, so the chosen
     * images come back through that activity and not through this adapter.
     */
    private void pickPhotoFromGallery(int limitNum) {
        if (RedirectProxy.redirect("pickPhotoFromGallery(int)", new Object[]{limitNum}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$PatchRedirect).isSupport) {
            return;
        }
        // Images only, each at most 20 MB.
        AttachmentListHolder.getInstance().setMaxCount(limitNum).setMode(ImagePickerMode.IMAGE)
                .setMaxFileSize(20971520L).setConfirmText(activity.getString(R.string.im_btn_done))
                .startForResult(activity, 100);
    }

    /**
     * Holder for the add tile; addImageView is looked up, but the click listener is set on the
     * whole itemView.
     */
    public class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImageView;
        public AddViewHolder(View itemView){
            super(itemView);
            if (RedirectProxy.redirect("ReportPhotoAdapter$AddViewHolder(com.huawei.hwespace.module.chat.adapter.ReportPhotoAdapter,android.view.View)", new Object[]{ReportPhotoAdapter.this, itemView}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$AddViewHolder$PatchRedirect).isSupport) {
                return;
            }
            addImageView = (ImageView) itemView.findViewById(R.id.report_photo_add_iv);
        }

        /**
         * A new click listener is set each time the tile is bound; position is not used.
         */
        void bind(int position){
            if (RedirectProxy.redirect("bind(int)", new Object[]{position}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$AddViewHolder$PatchRedirect).isSupport) {
                return;
            }

            itemView.setOnClickListener(new View.OnClickListener(){
                {
                    // Runs when the listener is created; the redirect result is ignored here, so
                    // the listener is always built.
                    RedirectProxy.redirect("ReportPhotoAdapter$AddViewHolder$1(com.huawei.hwespace.module.chat.adapter.ReportPhotoAdapter$AddViewHolder)",
                            new Object[]{AddViewHolder.this}, this,
                            RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$AddViewHolder$1$PatchRedirect);
                }

                @Override
                public void onClick(View v){
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$AddViewHolder$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // Free slots are counted at click time, not bind time: with 4 photos the
                    // picker allows 9 - 4 = 5 more.
                    int num = 9 - photos.size();
                    pickPhotoFromGallery(num);
                }
            });
        }
    }

    /**
     * Holder for one photo tile, holding its image, a delete button and a loading view, all found
     * by id.
     */
    public class ReportPhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView deleteView;
        public View loadingView;
        public ReportPhotoViewHolder(View itemView){
            super(itemView);
            if(RedirectProxy.redirect("ReportPhotoAdapter$ReportPhotoViewHolder(com.huawei.hwespace.module.chat.adapter.ReportPhotoAdapter,android.view.View)",
                    new Object[]{ReportPhotoAdapter.this, itemView}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$ReportPhotoViewHolder$PatchRedirect).isSupport){
                return;
            }
            photoView = (ImageView)itemView.findViewById(R.id.report_photo_item);
            deleteView = (ImageView)itemView.findViewById(R.id.report_photo_delete);
            loadingView = (WeLoadingView)itemView.findViewById(R.id.sticker_loading_view);
        }

        /**
         * Positions at or past the end of photos are ignored, which leaves the tile as it was.
         */
        void bind(int position){
            if (RedirectProxy.redirect("bind(int)", new Object[]{position}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$ReportPhotoViewHolder$PatchRedirect).isSupport) {
                return;
            }
            if (position >= photos.size()){
                return;
            }
            // Both listeners below capture mediaItem, so each click acts on the item bound at that
            // moment, even if positions shift later.
            MediaItemEntity mediaItem = photos.get(position);
            bindHolderView(mediaItem, photoView, loadingView);
            photoView.setTag(R.id.im_itemKey, mediaItem);
            photoView.setOnClickListener(new View.OnClickListener(){
                {
                    RedirectProxy.redirect("ReportPhotoAdapter$ReportPhotoViewHolder$1(com.huawei.hwespace.module.chat.adapter.ReportPhotoAdapter$ReportPhotoViewHolder,com.huawei.hwespace.data.entity.MediaItemEntity)",
                            new Object[]{ReportPhotoViewHolder.this, mediaItem}, this,
                            RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$ReportPhotoViewHolder$1$PatchRedirect);
                }

                @Override
                public void onClick(View view) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{view}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$ReportPhotoViewHolder$1$PatchRedirect).isSupport) {
                        return;
                    }
                    // The full-size view receives only the file path, under the extra key
                    // imagePath.
                    Intent intent = new Intent(activity, ReportPhotoActivity.class);
                    intent.putExtra("imagePath", mediaItem.getFilePath());
                    activity.startActivity(intent);
                }
            });
            deleteView.setTag(R.id.im_objKey, mediaItem);
            deleteView.setOnClickListener(new View.OnClickListener(){
                {
                    RedirectProxy.redirect("ReportPhotoAdapter$ReportPhotoViewHolder$2(com.huawei.hwespace.module.chat.adapter.ReportPhotoAdapter$ReportPhotoViewHolder,com.huawei.hwespace.data.entity.MediaItemEntity)",
                            new Object[]{ReportPhotoViewHolder.this, mediaItem}, this,
                            RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$ReportPhotoViewHolder$2$PatchRedirect);
                }

                @Override
                public void onClick(View v) {
                    if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$ReportPhotoViewHolder$2$PatchRedirect).isSupport) {
                        return;
                    }
                    // The delete goes ahead only if the tag set at bind is a MediaItemEntity. The
                    // item removed is the captured mediaItem, matched with List.remove(Object), so
                    // only its first equal entry is removed.
                    Object item = v.getTag(R.id.im_objKey);
                    if(!(item instanceof MediaItemEntity)){
                        return;
                    }
                    photos.remove(mediaItem);
                    // The activity is told the new size, for example 5 after deleting from 6, only
                    // if it implements PhotoDeleteNotify.
                    if (activity instanceof PhotoDeleteNotify){
                        ((PhotoDeleteNotify)activity).onPhotoDelete(photos.size());
                    }
                    // A full refresh is needed because the removal shifts every later position and
                    // can bring back the add tile once the count drops below 9.
                    notifyDataSetChanged();
                }
            });
        }
    }

    // At most 9 photos; an extra add tile is shown while below that limit.
    @Override
    public int getItemCount(){
        RedirectProxy.Result result = RedirectProxy.redirect("getItemCount()", new Object[0], this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
                // With 3 photos this returns 4, the last item being the add tile; with 9 it
                // returns 9 and there is no add tile. A list longer than 9 still gives 9, so
                // entries past index 8 are never shown.
                if (photos.size() < 9)
        {
            return photos.size() + 1;
        }
        else
        {
            return 9;
        }
    }

    /**
     * Type 1 marks the add tile, which sits only at index photos.size() while fewer than 9 photos
     * exist; every other position is type 0, a photo tile. For example, with 3 photos, position 3
     * is type 1 and positions 0 to 2 are type 0.
     */
    @Override
    public int getItemViewType(int position){
        RedirectProxy.Result result = RedirectProxy.redirect("getItemViewType(int)", new Object[]{position}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
                int type = 0;
        if ((position == photos.size()) && (photos.size() < 9))
        {
            type = 1;
        }
        else if ((position == 8) && (photos.size() == 9))
        {
            type = 0;
        }
        return type;
    }

    /**
     * Each position binds whichever holder type it gets through its own bind; the ninth slot is the add tile while
     * eight photos are held.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        if (RedirectProxy.redirect("onBindViewHolder(androidx.recyclerview.widget.RecyclerView$ViewHolder,int)", new Object[]{holder, new Integer(position)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$PatchRedirect).isSupport) {
            return;
        }
        if (position < 8){
            if(holder instanceof AddViewHolder){
                AddViewHolder addHolder = (AddViewHolder)holder;
                addHolder.bind(position);
            }else if(holder instanceof ReportPhotoViewHolder){
                ReportPhotoViewHolder photoHolder = (ReportPhotoViewHolder)holder;
                photoHolder.bind(position);
            }
        }
        if(position == 8){
            if(holder instanceof ReportPhotoViewHolder){
                ReportPhotoViewHolder photoHolder = (ReportPhotoViewHolder)holder;
                photoHolder.bind(position);
            } else if (holder instanceof AddViewHolder) {
                ((AddViewHolder) holder).bind(position);
            }
        }
    }

    /**
     * viewType 1 from getItemViewType inflates the add layout; any other value inflates a photo
     * tile.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        RedirectProxy.Result result = RedirectProxy.redirect("onCreateViewHolder(android.view.ViewGroup,int)", new Object[]{parent, new Integer(viewType)}, this, RedirectController.com_huawei_hwespace_module_chat_adapter_ReportPhotoAdapter$PatchRedirect);
        if (result.isSupport) {
            return (RecyclerView.ViewHolder) result.result;
        }
        if(viewType == 1){
            View addView = this.inflater.inflate(R.layout.im_report_photo_add, parent, false);
            return new AddViewHolder(addView);
        }else {
            View photoView = this.inflater.inflate(R.layout.im_report_photo_item, parent, false);
            return new ReportPhotoViewHolder(photoView);
        }
    }

    /**
     * The hotfixCallSuper__ methods only forward to RecyclerView.Adapter's own implementations, so
     * outside code can reach the superclass versions that the overrides here replace.
     */
    @CallSuper
    public int hotfixCallSuper__getItemCount() {
        throw new AbstractMethodError();
    }

    @CallSuper
    public int hotfixCallSuper__getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @CallSuper
    public void hotfixCallSuper__onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw new AbstractMethodError();
    }

    @CallSuper
    public RecyclerView.ViewHolder hotfixCallSuper__onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new AbstractMethodError();
    }

    /**
     * Implemented by the hosting activity to learn how many photos remain after each delete; the
     * adapter checks for it with instanceof, so implementing it is optional.
     */
    public interface PhotoDeleteNotify{
        void onPhotoDelete(int listSize);
    }
}
