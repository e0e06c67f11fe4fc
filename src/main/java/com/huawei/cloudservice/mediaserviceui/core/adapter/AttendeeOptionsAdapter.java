package com.huawei.cloudservice.mediaserviceui.core.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediaserviceui.conference.optioncmd.AttendeeOptions;

import java.util.List;
import java.util.Locale;

/**
 * The options offered for an attendee, one row each.
 */
public class AttendeeOptionsAdapter extends RecyclerView.Adapter<AttendeeOptionsAdapter.Holder> {
    private final Context context;

    private final List<AttendeeOptions> options;

    private OnItemClickListener listener;

    /**
     * Told which option (its row and place) was picked.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, AttendeeOptions option, int position);
    }

    public AttendeeOptionsAdapter(Context context, List<AttendeeOptions> options) {
        this.context = context;
        this.options = options;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The option's words, from its name.
     */
    static String labelOf(AttendeeOptions option) {
        String words = option.name().toLowerCase(Locale.ROOT).replace('_', ' ');
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
            context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AttendeeOptions option = options.get(position);
        ((TextView) holder.itemView).setText(labelOf(option));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, option, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    /**
     * A row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
