package com.huawei.welink.calendar.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.welink.calendar.account.DensityUtil;
import com.huawei.welink.calendar.data.entity.ColorItem;

import java.util.List;

/**
 * 颜色格子：选中的一格打勾，点击交回其颜色值
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.Holder> {
    /**
     * 选中一个颜色
     */
    public interface OnColorItemClickListener {
        void onItemClick(int colorValue);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView swatch;

        Holder(TextView swatch) {
            super(swatch);
            this.swatch = swatch;
        }
    }

    private final Context context;
    private final List<ColorItem> items;
    private OnColorItemClickListener listener;

    public ColorPickerAdapter(Context context, List<ColorItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnColorItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView swatch = new TextView(context);
        int size = DensityUtil.dip2px(context, 48);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        int margin = DensityUtil.dip2px(context, 8);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        swatch.setGravity(Gravity.CENTER);
        swatch.setTextColor(Color.WHITE);
        return new Holder(swatch);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ColorItem item = items.get(position);
        holder.swatch.setBackgroundResource(item.getBackgroundRes());
        holder.swatch.setText(item.isSelected() ? "\u2713" : "");
        holder.swatch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(ContextCompat.getColor(context, item.getColorRes()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
