package com.huawei.hwmconf.sdk.model.dataconf;

/**
 * The data conference of a meeting-room (SmartRooms) client: as on a phone; the room's cast share
 * reaches it through the cast share manager.
 */
public class SmartRoomsDataConfService extends DataConfService {
    public SmartRoomsDataConfService(DataConfCallback callback) {
        super(callback);
    }
}
