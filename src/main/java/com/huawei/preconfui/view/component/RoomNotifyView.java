package com.huawei.preconfui.view.component;

import com.huawei.preconfui.model.RoomNotifyConfig;

/**
 * The notice settings of a one-room meeting.
 */
public final class RoomNotifyView {
    private RoomNotifyView() {
    }

    /**
     * Called with the settings the user chose to send.
     */
    public interface Listener {
        void onRoomNotifyChanged(RoomNotifyConfig config);
    }
}
