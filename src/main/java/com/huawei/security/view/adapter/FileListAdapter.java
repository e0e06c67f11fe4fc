/*
 * ListView adapter that shows file entries as rows with name, date, a selection mark and a
 * thumbnail, reusing row views through a tag-held holder. Selection state comes from each entry's
 * selected flag and a global checkbox-hidden switch; taps on a row's button area are reported to
 * the SelectListener by position, leaving the caller to change state and refresh.
 */
package com.huawei.security.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huawei.it.w3m.core.mdm.screenshot.filemanager.FileEntity;
import com.huawei.security.screenshot.utils.ScreenshotUtil;
import com.huawei.security.view.listener.SelectListener;
import com.huawei.works.mdm.R;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {// 进行填值
    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, so the adapter works on the
     * caller's list and setItems clears and refills that same list.
     */
    private List<FileEntity> items = new ArrayList<>();

    private LayoutInflater inflater;
    private SelectListener listener;

    public FileListAdapter(Context context, List<FileEntity> items, SelectListener listener) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public FileEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an entry when the list changes.
        return position;
    }

    public void setItems(List<FileEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileViewHolder holder;
        if (convertView == null) {
            holder = new FileViewHolder();
            convertView = inflater.inflate(R.layout.mdm_item_all_filelist, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name_text);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.item_img);
            holder.dateText = (TextView) convertView.findViewById(R.id.item_date_text);
            holder.typeImage = (ImageView) convertView.findViewById(R.id.item_type_img);
            holder.buttonLayout = (RelativeLayout) convertView.findViewById(R.id.item_button_re);
            holder.playIcon = (ImageView)convertView.findViewById(R.id.item_type_img_play);
            convertView.setTag(holder);
        } else {
            // Recycled rows carry their holder in the tag set above, which avoids repeating the
            // findViewById calls.
            holder = (FileViewHolder) convertView.getTag();
        }

        FileEntity fileEntity = items.get(position);
        holder.nameText.setText(fileEntity.name);
        holder.dateText.setText(fileEntity.date);

        // Both branches set the mark explicitly because a recycled row may still show the previous
        // entry's state.
        if (fileEntity.selected) {
            holder.checkImage.setImageDrawable(context.getDrawable(R.drawable.common_checkbox_selected));
        } else {
            holder.checkImage.setImageDrawable(context.getDrawable(R.drawable.mdm_screen_ring_grey));
        }
        // checkBoxHidden is a shared static flag, so changing it affects every row the next time
        // it is drawn.
        if (!ScreenshotUtil.checkBoxHidden) {
            holder.checkImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkImage.setVisibility(View.GONE);
        }
        // The play icon is shown for every video here and hidden again below when there is no
        // thumbnail, so it only appears on video rows with a thumbnail.
        holder.playIcon.setVisibility(fileEntity.isVideo?View.VISIBLE:View.GONE);
        if(fileEntity.isVideo){
            if(fileEntity.thumbnail!=null){
                //显示视频缩略图
                Glide.with(context)
                        .load(fileEntity.thumbnail)
                        .placeholder(R.drawable.common_document_video) // 占位图
                        .into(holder.typeImage);
            }else{//缩略图为空,隐藏播放按钮
                holder.playIcon.setVisibility(View.GONE);
                holder.typeImage.setImageDrawable(context.getDrawable(R.drawable.common_document_video));
            }
        }else{
            //显示图片缩略图
            Glide.with(context)
                    .load(fileEntity.thumbnail)
                    .placeholder(R.drawable.common_document_photo) // 占位图
                    .into(holder.typeImage);
        }

        // A new listener is made on each bind so a recycled row reports the position of the entry
        // it now shows.
        holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(position);
            }
        });
        return convertView;
    }

    class FileViewHolder {
        public TextView nameText;
        public ImageView checkImage;
        public ImageView playIcon;
        public TextView dateText;
        public ImageView typeImage;
        public RelativeLayout buttonLayout;

    }
}
