package com.huawei.cloudservice.mediaserviceui.conference.ui.vc.entity;

import android.view.SurfaceView;

import com.huawei.cloudservice.mediasdk.capability.entry.HwVideoCanvas;
import com.huawei.cloudservice.mediaserviceui.conference.data.ConferenceDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the meeting's videos: the attendees it shows (their combined ids, in the page's order).
 */
public class ConfPageEntity {
    private final List<String> combinedIds;

    public ConfPageEntity(List<String> combinedIds) {
        this.combinedIds = combinedIds;
    }

    /**
     * A copy: the meeting's subscription takes the user's own id out of the list it is given.
     */
    public List<String> getCombinedIds() {
        return new ArrayList<>(combinedIds);
    }

    public int getSize() {
        return combinedIds.size();
    }

    public String getAttendeeCombinedId(int index) {
        return combinedIds.get(index);
    }

    /**
     * The attendee's video, null while the meeting has no canvas for him.
     */
    public SurfaceView getAttendeeView(int index) {
        HwVideoCanvas canvas = ConferenceDataManager.getInstance().getRemoteCanvas(getAttendeeCombinedId(index));
        return canvas == null ? null : canvas.getView();
    }
}
