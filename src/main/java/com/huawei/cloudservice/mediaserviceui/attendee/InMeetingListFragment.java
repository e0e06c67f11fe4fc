package com.huawei.cloudservice.mediaserviceui.attendee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;
import com.huawei.cloudservice.mediasdk.event.MediaEvent;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;
import com.huawei.cloudservice.mediaserviceui.meeting.adapter.ConfUserListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendee list's page of those in the meeting, one row each; a tap on a row posts media event 55 with the
 * attendee, for the meeting screen to offer what can be done to him. The rows are drawn again from the meeting's
 * users whenever the meeting's state, roles or the list's modes change.
 */
public class InMeetingListFragment extends Fragment implements InMeetingListPage {
    private ConfUserListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ConfUserListAdapter(ConferenceDataManager.getInstance().getUserList());
        adapter.setOnUserClickListener((view, position, user) -> MediaEvent.postWithArgs(55, user));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public List<ConfUserInfo> getUserList() {
        return adapter == null ? new ArrayList<>() : adapter.getCurrentList();
    }

    @Override
    public void onAudienceStateChanged(boolean visible) {
        resetList();
    }

    @Override
    public void refreshList() {
        resetList();
    }

    @Override
    public void resetList() {
        updateUsers(ConferenceDataManager.getInstance().getUserList());
    }

    @Override
    public void setAllowInvite(boolean allowed) {
        resetList();
    }

    @Override
    public void setLocked(boolean allowed) {
        resetList();
    }

    @Override
    public void setSimplifiedMode(boolean isSimplifiedMode) {
        resetList();
    }

    @Override
    public void updateUsers(List<ConfUserInfo> users) {
        if (adapter != null) {
            adapter.submitList(users);
        }
    }
}
