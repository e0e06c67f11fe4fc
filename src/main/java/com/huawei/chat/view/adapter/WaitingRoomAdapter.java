/*
 * Attendee picker for the waiting room. The waiting-room all-staff entry replaces the everyone
 * entry as header and group row, so the base filter removes that entry from search hits. The
 * description shows only the host or co-host role, whatever the attendee's state.
 */
package com.huawei.chat.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.util.ChatTargetUtil;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class WaitingRoomAdapter extends AttendeeSelectAdapter {

    public WaitingRoomAdapter(OnItemSelectListener listener) {
        super(listener);
    }

    @Override
    protected ChatItem getHeaderItem() {
        return PrivateChatManager.INSTANCE.getWaitingRoomAllStaff();
    }

    @Override
    protected void bindDeptState(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        boolean isDept = ChatTargetUtil.isWaitingRoomAllStaff(info);
        holder.centerContainer.setVisibility(isDept ? View.GONE : View.VISIBLE);
        holder.everyoneView.setVisibility(isDept ? View.VISIBLE : View.GONE);
        // The group row's label is set on every bind, here to the waiting-room text.
        holder.everyoneView.setText(R.string.hwmconf_waitingroom_all);
    }

    @Override
    protected boolean isDeptItem(AttendeeInfo info) {
        return ChatTargetUtil.isWaitingRoomAllStaff(info);
    }

    @Override
    protected void bindDescription(@NonNull AttendeeViewHolder holder, AttendeeInfo info) {
        // Unlike the base class, this adds no "me" or interpreter part and no color change; any
        // other role hides the line.
        if (info.getRole() == ConfRole.ROLE_HOST) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(R.string.hwmconf_is_chairman);
        } else if (info.getRole() == ConfRole.ROLE_COHOST) {
            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(R.string.hwmconf_co_host);
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }
    }

}
