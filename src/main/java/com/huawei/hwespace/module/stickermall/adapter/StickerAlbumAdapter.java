package com.huawei.hwespace.module.stickermall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.hwespace.module.stickermall.viewholder.StickerAlbumHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a list of the sticker mall's albums, each with its add button; a divider under each row but the
 * last unless the list has none.
 */
public class StickerAlbumAdapter extends RecyclerView.Adapter<StickerAlbumHolder> {
    private final Context context;

    private final List<StickerSet> albums = new ArrayList<>();

    private final StickerAlbumHolder.CallBack callBack;

    private final boolean showDivider;

    public StickerAlbumAdapter(Context context, List<StickerSet> albums, StickerAlbumHolder.CallBack callBack,
            boolean showDivider) {
        this.context = context;
        this.callBack = callBack;
        this.showDivider = showDivider;
        if (albums != null) {
            this.albums.addAll(albums);
        }
    }

    public void setData(List<StickerSet> data) {
        albums.clear();
        addData(data);
    }

    public void addData(List<StickerSet> data) {
        if (data != null) {
            albums.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** The album's state for the user (1: added) changed. */
    public void updateStatus(String categoryId, int status) {
        for (int i = 0; i < albums.size(); i++) {
            if (TextUtils.equals(categoryId, albums.get(i).getCategoryId())) {
                albums.get(i).setIsAdd(status);
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public StickerAlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_sticker_album_item, parent, false);
        return new StickerAlbumHolder(view, callBack);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerAlbumHolder holder, int position) {
        holder.bind(albums.get(position));
        View divider = holder.itemView.findViewById(R.id.im_sticker_album_divider);
        divider.setVisibility(showDivider && position < albums.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
