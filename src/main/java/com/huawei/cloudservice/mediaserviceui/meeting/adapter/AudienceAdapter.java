package com.huawei.cloudservice.mediaserviceui.meeting.adapter;

import com.huawei.cloudservice.mediasdk.conference.entry.ConfUserInfo;

import java.util.List;

/**
 * A webinar's audience, one row each with the name; a tap on a row tells the listener which audience member it was.
 */
public class AudienceAdapter extends ConfUserListAdapter {
    public AudienceAdapter(List<ConfUserInfo> users) {
        super(users);
    }

    public void setOnAudienceClickListener(OnUserClickListener listener) {
        setOnUserClickListener(listener);
    }
}
