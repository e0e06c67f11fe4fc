package com.huawei.hwespace.module.stickermall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwespace.R;
import com.huawei.hwespace.module.stickermall.viewholder.StickerSingleViewHolder;
import com.huawei.im.esdk.data.entity.StickerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the sticker mall's single stickers, page after page; a cell tapped is told to the callback.
 */
public class StickerSingleAdapter extends RecyclerView.Adapter<StickerSingleViewHolder> {
    private final Context context;

    private final List<StickerBean> stickers = new ArrayList<>();

    private final StickerSingleViewHolder.Callback callback;

    public StickerSingleAdapter(Context context, List<StickerBean> stickers, StickerSingleViewHolder.Callback callback) {
        this.context = context;
        this.callback = callback;
        if (stickers != null) {
            this.stickers.addAll(stickers);
        }
    }

    public void setData(List<StickerBean> data) {
        stickers.clear();
        addData(data);
    }

    public void addData(List<StickerBean> data) {
        if (data != null) {
            stickers.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StickerSingleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.im_sticker_single_mall_item, parent, false);
        return new StickerSingleViewHolder(view, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerSingleViewHolder holder, int position) {
        holder.bind(stickers.get(position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
