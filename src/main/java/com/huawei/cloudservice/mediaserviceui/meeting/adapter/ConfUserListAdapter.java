package com.huawei.cloudservice.mediaserviceui.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediaserviceui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's users, one row each with the user's name; a tap on a row tells the listener which user it was.
 */
public class ConfUserListAdapter extends RecyclerView.Adapter<ConfUserListAdapter.UserHolder> {
    private final List<ConfUserInfo> users = new ArrayList<>();

    private OnUserClickListener listener;

    /**
     * Told of the user whose row was tapped.
     */
    public interface OnUserClickListener {
        void onUserClick(View view, int position, ConfUserInfo user);
    }

    public ConfUserListAdapter(List<ConfUserInfo> users) {
        this.users.addAll(users);
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows these users in place of the earlier ones.
     */
    public void submitList(List<ConfUserInfo> list) {
        users.clear();
        users.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The users shown.
     */
    public List<ConfUserInfo> getCurrentList() {
        return new ArrayList<>(users);
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.uconf_set_host_user_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        ConfUserInfo user = users.get(position);
        holder.name.setText(user.getDisplayName());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.onUserClick(v, pos, users.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        UserHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.uconf_set_host_user_name);
        }
    }
}
