package com.huawei.cloudservice.mediaserviceui.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediaserviceui.conference.bean.MessageBean;

import java.util.List;

/**
 * The meeting chat's rows: the load-more row, notices, and messages (the user's own on the right; a failed one
 * is sent again when tapped).
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    private final Context context;

    private final List<MessageBean> messages;

    private final MessageClickListener clickListener;

    /**
     * Told that the user wants a failed message sent again.
     */
    public interface MessageClickListener {
        void onResendClick(MessageBean message);
    }

    public MessageAdapter(Context context, List<MessageBean> messages, MessageClickListener clickListener) {
        this.context = context;
        this.messages = messages;
        this.clickListener = clickListener;
    }

    /**
     * Empties the list.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
            context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MessageBean message = messages.get(position);
        TextView row = (TextView) holder.itemView;
        row.setOnClickListener(null);
        if (message.getViewType() != MessageBean.TYPE_MESSAGE || TextUtils.isEmpty(message.getUserId())) {
            row.setGravity(Gravity.CENTER);
            row.setText(message.getMessageStr());
            return;
        }
        row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
        String text = TextUtils.isEmpty(message.getNickName()) ? message.getMessageStr()
            : message.getNickName() + ": " + message.getMessageStr();
        if (message.getStatus() == 1) {
            text = "! " + text;
            row.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onResendClick(message);
                }
            });
        }
        row.setText(text);
    }

    @Override
    public int getItemCount() {
        return messages.size();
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
