/*
 * Shows the selected report photos in a RecyclerView grid of at most nine cells, with an add tile
 * after the last photo while fewer than nine are chosen. Tapping a photo opens ReportPhotoActivity
 * with its path. Tapping its delete icon removes it from the shared list, passes the new count to
 * the host activity if it implements OnPhotoDeleteListener, and refreshes the grid. The add tile
 * starts the image picker for the free slots. The adapter never adds photos itself, so new picks
 * must go into the list passed to the constructor, followed by a notify call.
 */
package com.huawei.security.report.photo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.it.w3m.widget.imagepicker.model.ImagePickerMode;
import com.huawei.it.w3m.widget.picker.ImagePicker;
import com.huawei.it.w3m.widget.we.WeLoadingView;
import com.huawei.security.report.modle.MediaReportItem;
import com.huawei.security.report.ui.ReportPhotoActivity;
import com.huawei.works.mdm.R;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * The caller's list, held by reference and changed in place on delete; more than nine items
     * would still show only nine cells.
     */
    private List<MediaReportItem> photos;
    private final LayoutInflater inflater;

    public PhotoAdapter(Activity activity, List<MediaReportItem> photos) {
        this.activity = activity;
        this.photos = photos;
        inflater = LayoutInflater.from(activity);
    }

    private void loadImage(MediaReportItem photo, ImageView photoView, final View loadingView) {
        String imagePath = photo.getImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        photoView.setVisibility(View.VISIBLE);
        // Glide is bound to the activity, so the load follows the activity's lifecycle.
        Glide.with(activity).load(imagePath).into(photoView);
    }

    // 最多9张图片，未满时末尾多一个添加按钮
    @Override
    public int getItemCount() {
        // For example, 3 photos give 4 cells with the add tile at index 3, while 9 photos give 9
        // cells and no add tile.
        if (photos.size() < 9) {
            return photos.size() + 1;
        } else {
            return 9;
        }
    }

    // 1: 添加按钮, 0: 图片
    @Override
    public int getItemViewType(int position) {
        // The add tile is the cell right after the last photo, for example position 3 when there
        // are 3 photos.
        if (position == photos.size() && photos.size() < 9) {
            return 1;
        }
        if (position == 8 && photos.size() == 9) {
            return 0;
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Positions 0 to 7 may hold either type; position 8 is the ninth photo, or the add tile after 8 photos.
        if (position < 8 || viewHolder instanceof AddPhotoHolder) {
            if (viewHolder instanceof AddPhotoHolder) {
                AddPhotoHolder addPhotoHolder = (AddPhotoHolder)viewHolder;
                addPhotoHolder.bindAddClick(position);
            } else if (viewHolder instanceof PhotoItemHolder) {
                PhotoItemHolder holder = (PhotoItemHolder)viewHolder;
                holder.bind(position);
            }
        }
        // Binds the ninth photo at position 8; an add tile at position 8 was already bound by the
        // branch above.
        if (position == 8 && viewHolder instanceof PhotoItemHolder) {
            PhotoItemHolder holder = (PhotoItemHolder)viewHolder;
            holder.bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Type 1 matches the add tile from getItemViewType; every other type inflates a photo
        // cell.
        if (type == 1) {
            View inView = inflater.inflate(R.layout.mdm_report_photo_add, viewGroup, false);
            return new AddPhotoHolder(inView);
        }
        View inView = inflater.inflate(R.layout.mdm_report_photo_item, viewGroup, false);
        return new PhotoItemHolder(inView);
    }

    class AddPhotoHolder extends RecyclerView.ViewHolder {
        public AddPhotoHolder(View view) {
            super(view);
            addView = (ImageView) view.findViewById(R.id.report_photo_add_iv);
        }

        void bindAddClick(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker may return at most the free slots, for example 2 when 7 photos
                    // are chosen; photos.size() is read at click time, so deletes since binding
                    // are counted.
                    openPicker(9 - photos.size());
                }
            });
        }

        public ImageView addView;
    }

    class PhotoItemHolder extends RecyclerView.ViewHolder {
        public PhotoItemHolder(View view) {
            super(view);
            photoView = (ImageView) view.findViewById(R.id.report_photo_item);
            deleteView = (ImageView) view.findViewById(R.id.report_photo_delete);
            loadingView = (WeLoadingView) view.findViewById(R.id.sticker_loading_view);
        }

        void bind(int position) {
            // A position past the end of the list binds nothing.
            if (position >= photos.size()) {
                return;
            }
            final MediaReportItem item = photos.get(position);
            loadImage(item, photoView, loadingView);
            // The item is stored under mdm_itemKey here; the delete button checks its own tag
            // under mdm_objKey.
            photoView.setTag(R.id.mdm_itemKey, item);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ReportPhotoActivity.class);
                    intent.putExtra("imagePath", item.getImagePath());
                    activity.startActivity(intent);
                }
            });
            deleteView.setTag(R.id.mdm_objKey, item);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks on a view whose tag is not a MediaReportItem are ignored.
                    if (!(view.getTag(R.id.mdm_objKey) instanceof MediaReportItem)) {
                        return;
                    }
                    // Removes the captured item by equality, not by position, so the right photo
                    // goes even if positions shifted since binding.
                    photos.remove(item);
                    if (activity instanceof OnPhotoDeleteListener) {
                        ((OnPhotoDeleteListener)activity).onPhotoDelete(photos.size());
                    }
                    // A full refresh also rebuilds the add tile, which reappears when the count
                    // drops from nine to eight.
                    notifyDataSetChanged();
                }
            });
        }

        public ImageView photoView;
        public ImageView deleteView;
        public View loadingView;
    }

    /**
     * Starts the picker from the host activity with request code 100, limited to remain images.
     */
    private void openPicker(int remain) {
        // 单张图片最大20MB
        ImagePicker.create().maxCount(remain)
                .mode(ImagePickerMode.IMAGE)
                .maxSize(20971520L)
                .confirmText(activity.getString(R.string.mdm_btn_done))
                .start(activity, 100);
    }

    /**
     * The host activity implements this to learn the photo count after a delete; the adapter
     * checks with instanceof, so implementing it is optional.
     */
    public interface OnPhotoDeleteListener {
        void onPhotoDelete(int count);
    }
}
