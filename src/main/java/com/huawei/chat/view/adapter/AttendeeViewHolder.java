/*
 * Holds the views of one attendee picker row. Each view is looked up by id once, when the row is
 * inflated, so binding needs no further lookups.
 */
package com.huawei.chat.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmmobileconfui.R;

/**
 * ViewHolder对象
 *
 */
public class AttendeeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so AttendeeSelectAdapter and its subclasses can bind them directly.
     */
    ImageView avatarView;
    TextView nameView;
    TextView descriptionView;
    TextView externalLabelView;
    ImageView selectedIcon;
    /**
     * Shown instead of centerContainer on the group row.
     */
    TextView everyoneView;

    ImageView deviceIcon;
    /**
     * Wraps the name and description; hidden on the group row.
     */
    View centerContainer;

    AttendeeViewHolder(View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.private_chat_avatar);
        nameView = itemView.findViewById(R.id.private_chat_displayname);
        descriptionView = itemView.findViewById(R.id.participant_description);
        externalLabelView = itemView.findViewById(R.id.private_chat_external);
        selectedIcon = itemView.findViewById(R.id.private_chat_selected);
        everyoneView = itemView.findViewById(R.id.private_chat_everyone);
        deviceIcon = itemView.findViewById(R.id.audience_device);
        centerContainer = itemView.findViewById(R.id.audience_center_container);
    }
}
