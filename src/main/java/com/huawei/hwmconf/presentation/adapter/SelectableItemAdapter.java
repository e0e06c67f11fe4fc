package com.huawei.hwmconf.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmmobileconfui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of names of which one is chosen (marked); tapping a row chooses it and tells the listener.
 */
public class SelectableItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Told of the row the user chose.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final List<String> items = new ArrayList<>();

    private final OnItemSelectedListener listener;

    private int selectedPosition = -1;

    public SelectableItemAdapter(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> names) {
        items.clear();
        items.addAll(names);
        notifyDataSetChanged();
    }

    /**
     * Marks this row (none for -1).
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_selectable_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.hwmconf_selectable_item_name)).setText(items.get(position));
        holder.itemView.findViewById(R.id.hwmconf_selectable_item_check)
                .setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int chosen = holder.getAdapterPosition();
            setSelectedPosition(chosen);
            listener.onItemSelected(chosen);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
