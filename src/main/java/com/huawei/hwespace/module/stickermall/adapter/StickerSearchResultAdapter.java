package com.huawei.hwespace.module.stickermall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.sticker.model.StickerSet;
import com.huawei.hwespace.module.stickermall.viewholder.StickerAlbumHolder;
import com.huawei.hwespace.module.stickermall.viewholder.StickerSingleViewHolder;
import com.huawei.im.esdk.data.entity.StickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker search's results: first (a whole row) the albums found, the first few with their add buttons and a
 * way to all of them, then the single stickers found, cell after cell.
 */
public class StickerSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ALBUMS_SHOWN = 3;

    private static final int TYPE_ALBUMS = 0;

    private static final int TYPE_SINGLE = 1;

    private final Context context;

    private final List<StickerSet> albums = new ArrayList<>();

    private final List<StickerBean> singles = new ArrayList<>();

    private final Callback callback;

    private final StickerSingleViewHolder.Callback singleCallback;

    /** Told the taps of the results: an album, its add button, the way to all the albums found. */
    public interface Callback extends StickerAlbumHolder.CallBack {
        void gotoAllAlbumBySearch();
    }

    public StickerSearchResultAdapter(Context context, List<StickerSet> albums, List<StickerBean> singles,
            Callback callback, StickerSingleViewHolder.Callback singleCallback) {
        this.context = context;
        this.callback = callback;
        this.singleCallback = singleCallback;
        appendResults(albums, singles);
    }

    public void setResults(List<StickerSet> albums, List<StickerBean> singles) {
        this.albums.clear();
        this.singles.clear();
        appendResults(albums, singles);
    }

    public void appendResults(List<StickerSet> albums, List<StickerBean> singles) {
        if (albums != null) {
            this.albums.addAll(albums);
        }
        if (singles != null) {
            this.singles.addAll(singles);
        }
        notifyDataSetChanged();
    }

    /** The album's state for the user (1: added) changed. */
    public void updateAlbumState(String albumId, int status) {
        for (StickerSet album : albums) {
            if (TextUtils.equals(albumId, album.getCategoryId())) {
                album.setIsAdd(status);
                notifyItemChanged(0);
            }
        }
    }

    private int header() {
        return albums.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < header() ? TYPE_ALBUMS : TYPE_SINGLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ALBUMS) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.im_sticker_search_albums, parent, false)) {
            };
        }
        View view = LayoutInflater.from(context).inflate(R.layout.im_sticker_single_mall_item, parent, false);
        return new StickerSingleViewHolder(view, singleCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StickerSingleViewHolder) {
            ((StickerSingleViewHolder) holder).bind(singles.get(position - header()));
            return;
        }
        LinearLayout rows = holder.itemView.findViewById(R.id.im_sticker_search_album_rows);
        rows.removeAllViews();
        for (int i = 0; i < Math.min(ALBUMS_SHOWN, albums.size()); i++) {
            View row = LayoutInflater.from(context).inflate(R.layout.im_sticker_album_item, rows, false);
            row.findViewById(R.id.im_sticker_album_divider).setVisibility(View.GONE);
            new StickerAlbumHolder(row, callback).bind(albums.get(i));
            rows.addView(row);
        }
        View more = holder.itemView.findViewById(R.id.im_sticker_search_more_albums);
        more.setVisibility(albums.size() > ALBUMS_SHOWN ? View.VISIBLE : View.GONE);
        more.setOnClickListener(v -> callback.gotoAllAlbumBySearch());
    }

    @Override
    public int getItemCount() {
        return header() + singles.size();
    }
}
